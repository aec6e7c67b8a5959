/*
 * Applies the formal forum reply to the forum fragment. It stores the reply, ends the pull
 * refresh, marks the error view SUCCESS and shows the formal list before checking the result.
 * Result code 1 clears formalFallback and refreshes the notice and formal lists.
 */
package cn.talvirix.sse309.home.fragment;

import android.view.View;

import cn.talvirix.sse309.hdd.activity.MainActivity;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.response.HomeNoticesFeedsResponse;
import cn.talvirix.sse309.view.CustomErrorInfoView;

class ForumQueryCallback implements PostQueryTask.QueryCallback {
    final ForumFragment fragment;

    ForumQueryCallback(ForumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onQueryResult(BaseResult result) {
        applyForumResult((HomeNoticesFeedsResponse) result);
    }

    public void applyForumResult(HomeNoticesFeedsResponse response) {
        fragment.feedData = response;
        fragment.formalListView.onRefreshComplete();
        // Set before the result check, so even a failed reply leaves the formal list visible; once
        // formalFallback is false it keeps its previous contents.
        MainActivity.errorView.setState(CustomErrorInfoView.ViewState.SUCCESS);
        fragment.formalListView.setVisibility(View.VISIBLE);
        if (response != null && response.getResultCode() == 1) {
            fragment.formalFallback = false;
            fragment.updateNoticeList();
            fragment.updateFormalList();
            return;
        }
        // On failure, offline formal data is shown only while formalFallback is set, i.e. until
        // the first successful load, the same rule as loadFormalFeeds uses when offline.
        if (fragment.formalFallback) {
            fragment.showOfflineFormal();
        }
    }
}
