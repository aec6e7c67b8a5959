/*
 * Applies the casual forum feed reply to the forum fragment. It always ends the pull refresh and
 * stores the reply, even a null one, in feedData. A reply with result code 1 shows the list, marks
 * the error view SUCCESS and refreshes the casual list. A failure falls back to offline data or to
 * the error view, depending on the shared initialCasualLoad flag.
 */
package cn.talvirix.sse309.home.fragment;

import android.view.View;

import cn.talvirix.sse309.hdd.activity.MainActivity;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.response.HomeNoticesFeedsResponse;
import cn.talvirix.sse309.view.CustomErrorInfoView;

class ForumDataCallback implements PostQueryTask.QueryCallback {
    final ForumFragment fragment;

    ForumDataCallback(ForumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onQueryResult(BaseResult result) {
        applyForumData((HomeNoticesFeedsResponse) result);
    }

    public void applyForumData(HomeNoticesFeedsResponse response) {
        // Done first so the refresh spinner stops whether the reply succeeded or failed.
        fragment.casualListView.onRefreshComplete();
        fragment.feedData = response;
        if (response != null && response.getResultCode() == 1) {
            // This static flag is shared by all fragment instances; once cleared, later failures
            // go to the error view instead of offline data.
            ForumFragment.initialCasualLoad = false;
            fragment.casualListView.setVisibility(View.VISIBLE);
            MainActivity.errorView.setState(CustomErrorInfoView.ViewState.SUCCESS);
            fragment.updateCasualList();
            return;
        }
        // On failure, offline data is shown only while initialCasualLoad is set, the same rule as
        // loadCasualFeeds uses when offline; otherwise the error view offers a retry.
        if (ForumFragment.initialCasualLoad) {
            fragment.casualListView.setVisibility(View.VISIBLE);
            MainActivity.errorView.setState(CustomErrorInfoView.ViewState.SUCCESS);
            fragment.showOfflineCasual();
        } else {
            MainActivity.errorView.setState(CustomErrorInfoView.ViewState.ERROR);
        }
    }
}
