/*
 * Handles pull-to-refresh on the area details scroll view by setting isLoading to true and calling
 * loadDetails.
 */
package cn.talvirix.sse309.hdd.activity.firstpage;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 活动地区详情下拉刷新监听器
 */
class AreaDetailsRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {
    final OfflineActivityAreaDetailsActivity activity;

    AreaDetailsRefreshListener(final OfflineActivityAreaDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // The reload tap in AreaDetailsClickListener sets this same flag to false before making
        // the same call.
        activity.isLoading = true;
        activity.loadDetails();
    }
}
