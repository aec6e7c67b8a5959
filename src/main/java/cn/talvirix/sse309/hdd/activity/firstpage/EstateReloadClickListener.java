package cn.talvirix.sse309.hdd.activity.firstpage;

import android.view.View;

class EstateReloadClickListener implements View.OnClickListener{
    final EstateActivity activity;

    EstateReloadClickListener(EstateActivity activity) {
        this.activity=activity;
    }
    //点击重新刷一遍
    @Override
    public void onClick(View v) {
        // Clearing both flags marks a plain reload with the current filters, from page 0 (a failed
        // pull-up left the last id in place, and the reload clears the list).
        activity.pageNumber = 0;
        activity.searchParams.setContactPhone(String.valueOf(activity.pageNumber));
        activity.isLoading = false;
        activity.isRefreshing=false;
        activity.loadData(activity.searchParams);
    }
}
