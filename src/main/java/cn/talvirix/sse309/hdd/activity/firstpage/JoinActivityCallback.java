/*
 * Handles the reply to the join request on the offline activity area screen and updates the join
 * button's text. A result code other than 1 toasts the server's message and leaves the button as
 * it is. A code of 1 stores the returned joined value in the listener's selectedIndex, then labels
 * the button to cancel when that value is 1 and to join otherwise. A null response shows the error
 * view and hides the scroll view.
 */
package cn.talvirix.sse309.hdd.activity.firstpage;

import android.view.View;

import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.query.PostQueryTask.QueryCallback;
import cn.talvirix.sse309.hdd.response.JoinStatusResponse;
import cn.talvirix.sse309.hdd.util.ToastUtil;
import cn.talvirix.sse309.view.CustomErrorInfoView;

/**
 * 参加活动接口回调
 */
class JoinActivityCallback implements QueryCallback {
    final OfflineAreaCollectListener holder;

    JoinActivityCallback(final OfflineAreaCollectListener holder) {
        this.holder = holder;
    }

    @Override
    public void onQueryResult(BaseResult result) {
        handleJoinResult((JoinStatusResponse) result);
    }

    public void handleJoinResult(JoinStatusResponse response) {
        if (response != null && 1 != response.getResultCode()) {
            // A refused join (e.g. the activity is full) keeps the label and says why.
            ToastUtil.showToast(holder.activity, response.getResultDesp());
            holder.activity.errorView.setState(CustomErrorInfoView.ViewState.SUCCESS);
            holder.activity.refreshScrollView.setVisibility(View.VISIBLE);
        } else if (response != null) {
            // selectedIndex is a field of OfflineAreaCollectListener, so the latest joined state
            // stays on that listener after this callback returns.
            holder.selectedIndex = response.getJoined();
            if (holder.selectedIndex == 1) {
                ToastUtil.showToast(holder.activity, "预约活动成功！！！");
                holder.activity.joinButton.setText("取消参加活动");
            } else {
                ToastUtil.showToast(holder.activity, "已取消参加活动！！！");
                holder.activity.joinButton.setText("参加活动");
            }
            holder.activity.errorView.setState(CustomErrorInfoView.ViewState.SUCCESS);
            holder.activity.refreshScrollView.setVisibility(View.VISIBLE);
        } else {
            holder.activity.errorView.setState(CustomErrorInfoView.ViewState.ERROR);
            holder.activity.refreshScrollView.setVisibility(View.GONE);
        }
    }
}
