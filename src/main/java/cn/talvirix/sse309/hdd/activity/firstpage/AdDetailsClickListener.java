/*
 * Handles a tap on the ad page's reload control by clearing the activity's pageLoaded flag and
 * then asking the activity to load the ad again.
 */
package cn.talvirix.sse309.hdd.activity.firstpage;

import android.view.View;

/**
 * 广告详情重新加载点击监听器
 */
class AdDetailsClickListener implements View.OnClickListener {
    final AdDetailsActivity activity;

    AdDetailsClickListener(final AdDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pageLoaded = false;
        activity.loadAd();
    }
}
