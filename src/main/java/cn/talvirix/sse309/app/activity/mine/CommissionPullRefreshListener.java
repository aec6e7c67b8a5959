/*
 * Drives CommissionActivity's pull-to-refresh list. Pulling down restarts at page zero and
 * replaces the list, while pulling up asks for the rows after the last loaded item. Both set
 * isLoadingMore before loading, and the result callback reads it to decide whether to clear items.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class CommissionPullRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final CommissionActivity activity;

    CommissionPullRefreshListener(CommissionActivity activity) {
        this.activity = activity;
    }

    // 下拉
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
        activity.pageIndex = 0;
        activity.isLoadingMore = false;
        activity.isRefreshing = true;
        // Resetting contactPhone to "0" clears the cursor that pull-up writes below.
        activity.query.setContactPhone("0");
        activity.loadCommissions(activity.query);
    }

    // 上拉
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
        int len = activity.items.size();
        if (len > 0)
            activity.query.setContactPhone("" + activity.items.get(--len).getPageIndex());
        activity.isLoadingMore = true;
        activity.isRefreshing = false;
        activity.loadCommissions(activity.query);
    }
}
