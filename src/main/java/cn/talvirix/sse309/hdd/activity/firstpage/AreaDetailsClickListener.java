/*
 * Handles a tap on the area details reload control by clearing the activity's isLoading flag and
 * then calling loadDetails to fetch the details again.
 */
package cn.talvirix.sse309.hdd.activity.firstpage;

import android.view.View;

/**
 * 活动地区详情重新加载点击监听器
 */
class AreaDetailsClickListener implements View.OnClickListener {
    final OfflineActivityAreaDetailsActivity activity;

    AreaDetailsClickListener(final OfflineActivityAreaDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.isLoading = false;
        activity.loadDetails();
    }
}
