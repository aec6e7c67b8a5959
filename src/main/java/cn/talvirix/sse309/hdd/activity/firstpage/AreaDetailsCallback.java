/*
 * Receives the activity-detail query result for the offline activity area screen and moves that
 * screen into a loaded or an error state. On a result code of 1 it stores the activity, resets
 * isJoinAction, refreshes the join button and shows the scroll view. Any other code toasts the
 * server's description and shows the error view. A null response shows the error view without a
 * toast.
 */
package cn.talvirix.sse309.hdd.activity.firstpage;

import android.view.View;

import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.query.PostQueryTask.QueryCallback;
import cn.talvirix.sse309.hdd.response.ActivityDetailResponse;
import cn.talvirix.sse309.hdd.util.ToastUtil;
import cn.talvirix.sse309.view.CustomErrorInfoView;

/**
 * 活动地区详情回调
 */
class AreaDetailsCallback implements QueryCallback {
    final OfflineActivityAreaDetailsActivity activity;

    AreaDetailsCallback(final OfflineActivityAreaDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onQueryResult(BaseResult result) {
        // The cast assumes the query task was built for ActivityDetailResponse, so a result of any
        // other type throws ClassCastException here.
        showAreaDetails((ActivityDetailResponse) result);
    }

    public void showAreaDetails(ActivityDetailResponse response) {
        if (response != null && 1 == response.getResultCode()) {
            activity.isJoinAction = false;
            activity.activityDetail = response.getActivity();
            activity.refreshJoinButton();
            activity.errorView.setState(CustomErrorInfoView.ViewState.SUCCESS);
            activity.refreshScrollView.setVisibility(View.VISIBLE);
        } else if (response != null) {
            ToastUtil.showToast(activity, response.getResultDesp());
            activity.errorView.setState(CustomErrorInfoView.ViewState.ERROR);
            activity.refreshScrollView.setVisibility(View.GONE);
        } else {
            activity.errorView.setState(CustomErrorInfoView.ViewState.ERROR);
            activity.refreshScrollView.setVisibility(View.GONE);
        }
    }
}
