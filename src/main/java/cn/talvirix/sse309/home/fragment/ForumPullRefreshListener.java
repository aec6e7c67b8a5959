/*
 * Handles pull gestures on the formal forum list. Both directions pass the fragment's current
 * zone, product, feed-kind, page, sort and kind values to loadFormalFeeds, with selectedTab as the
 * last-seen id. While logged out, the list's refreshing state is ended without any load.
 */
package cn.talvirix.sse309.home.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import cn.talvirix.sse309.hdd.AppData;

class ForumPullRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final ForumFragment forumFragment;

    ForumPullRefreshListener(ForumFragment fragment) {
        this.forumFragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // A pull-down reloads from the start by passing 0 as the last-seen id. Logged out, the
        // formal list stays behind its log-in prompt, as on a pull-up.
        if (!AppData.userSession.isLoggedIn()) {
            forumFragment.formalListView.onRefreshComplete();
            return;
        }
        forumFragment.formalLoaded = false;
        forumFragment.formalRequesting = true;
        forumFragment.selectedTab = 0;
        forumFragment.loadFormalFeeds(forumFragment.zoneIndex, forumFragment.productIndex, forumFragment.feedKindIndex,
                forumFragment.pageNumber, forumFragment.sortType, forumFragment.kind, forumFragment.selectedTab);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // These flags are written before the log-in check, so they change even when no load
        // follows.
        forumFragment.formalLoaded = true;
        forumFragment.formalRequesting = false;

        if(!AppData.userSession.isLoggedIn()){
            // Ends the pull-to-refresh state; without this call, a logged-out pull-up would leave
            // the list showing as refreshing.
            forumFragment.formalListView.onRefreshComplete();
        }else{
            // With 15 loaded feeds, the id of formalFeeds.get(14) is sent. An empty list sends 0,
            // which reloads from the start like a pull-down.
            int n = forumFragment.formalFeeds.size();
            if (n >= 1) {
                forumFragment.selectedTab = forumFragment.formalFeeds.get(n - 1).getId();
            } else {
                forumFragment.selectedTab = 0;
            }

            forumFragment.loadFormalFeeds(forumFragment.zoneIndex, forumFragment.productIndex, forumFragment.feedKindIndex,
                    forumFragment.pageNumber, forumFragment.sortType, forumFragment.kind, forumFragment.selectedTab);
        }

    }
}
