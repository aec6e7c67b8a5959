/*
 * Starts a reload when the user pulls the list down from the top.
 */
package cn.talvirix.sse309.hdd.fragment.mine;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RefreshListener implements PullToRefreshBase.OnRefreshListener<com.handmark.pulltorefresh.a.a_2> {
    final SystemNotificationFragment fragment;

    RefreshListener(SystemNotificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<com.handmark.pulltorefresh.a.a_2> refreshView) {
        // Setting refreshing first makes loadData keep the list visible instead of showing the
        // loading state.
        fragment.refreshing = true;
        fragment.loadData();
    }
}
