/*
 * Handles pull gestures on the casual forum list. A pull-down reloads from the start, and a
 * pull-up asks for the feeds after the last one loaded. Both set flags and pendingTab on the
 * ForumFragment, then pass pendingTab to loadCasualFeeds.
 */
package cn.talvirix.sse309.home.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ForumLoadMoreListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final ForumFragment forumFragment;

    ForumLoadMoreListener(ForumFragment fragment) {
        this.forumFragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        forumFragment.casualLoaded = false;
        forumFragment.casualRequesting = true;
        // 0 tells loadCasualFeeds to start from the beginning.
        forumFragment.pendingTab = 0;
        System.out.println("lastId:" + forumFragment.pendingTab);
        forumFragment.loadCasualFeeds(forumFragment.pendingTab);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        forumFragment.casualLoaded = true;
        forumFragment.casualRequesting = false;

        // Uses the id of the last loaded feed: with 20 feeds, casualFeeds.get(19).getId() is sent.
        // An empty list falls back to 0, the same as a pull-down.
        int n = forumFragment.casualFeeds.size();
        if (n >= 1) {
            forumFragment.pendingTab = forumFragment.casualFeeds.get(n - 1).getId();
        } else {
            forumFragment.pendingTab = 0;
        }

        System.out.println("lastId:" + forumFragment.pendingTab);
        forumFragment.loadCasualFeeds(forumFragment.pendingTab);
    }
}
