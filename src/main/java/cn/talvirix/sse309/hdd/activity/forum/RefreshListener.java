/*
 * Drives paging of the comment list on the feed screen. Pull-down restarts from the first page,
 * and pull-up fetches what follows the last loaded comment. Both set the isRefreshing and
 * isLoadingMore flags before calling loadData.
 */
package cn.talvirix.sse309.hdd.activity.forum;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final ForumCasualInfoActivity activity;

    RefreshListener(ForumCasualInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * Pull-down reloads from the top, with showHeader and pageIndex both 0.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.isRefreshing = true;
        activity.isLoadingMore = false;
        activity.showHeader = 0;
        activity.pageIndex = 0;
        activity.loadData(activity.showHeader, activity.pageIndex);

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.isRefreshing = false;
        activity.isLoadingMore = true;
        activity.showHeader = 0;
        // The id of the last loaded comment is passed as pageIndex: if the last comment has id 57,
        // pageIndex becomes 57. With no comments it falls back to 0, the same as a fresh load.
        int i = activity.comments.size();
        if (i > 0)
            activity.pageIndex = activity.comments.get(i - 1).getId();
        else
            activity.pageIndex = 0;
        activity.loadData(activity.showHeader, activity.pageIndex);
    }
}
