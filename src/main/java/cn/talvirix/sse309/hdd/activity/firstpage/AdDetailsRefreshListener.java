/*
 * Reacts to a pull-to-refresh gesture on the ad page's scroll view by setting pageLoaded to true
 * and then reloading the ad.
 */
package cn.talvirix.sse309.hdd.activity.firstpage;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 广告详情下拉刷新监听器
 */
class AdDetailsRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {
    final AdDetailsActivity activity;

    AdDetailsRefreshListener(final AdDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // The pull path sets pageLoaded to true, while the reload tap in AdDetailsClickListener
        // sets it to false before the same loadAd call.
        activity.pageLoaded = true;
        activity.loadAd();
    }
}
