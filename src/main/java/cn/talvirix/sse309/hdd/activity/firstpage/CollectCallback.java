/*
 * Handles the reply to the collect toggle on the news details screen and updates the collect icon
 * and the page state. A result code other than 1 toasts the server's message and leaves the icon
 * unchanged. A code of 1 stores the returned isCollected value in the listener's collectState and
 * switches the icon on for 1 and off for any other value. A null response switches the page to its
 * error view and hides the scroll view.
 */
package cn.talvirix.sse309.hdd.activity.firstpage;

import android.view.View;

import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.query.PostQueryTask.QueryCallback;
import cn.talvirix.sse309.hdd.response.CollectedResponse;
import cn.talvirix.sse309.hdd.util.ToastUtil;
import cn.talvirix.sse309.view.CustomErrorInfoView;

/**
 * 时政要闻收藏回调处理类
 */
class CollectCallback implements QueryCallback {
    final CollectClickListener holder;

    CollectCallback(final CollectClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onQueryResult(BaseResult result) {
        handleCollectResult((CollectedResponse) result);
    }

    public void handleCollectResult(CollectedResponse response) {
        if (response != null && 1 != response.getResultCode()) {
            // A refused toggle keeps the icon and says why.
            ToastUtil.showToast(holder.activity, response.getResultDesp());
            holder.activity.errorView.setState(CustomErrorInfoView.ViewState.SUCCESS);
            holder.activity.refreshScrollView.setVisibility(View.VISIBLE);
        } else if (response != null) {
            // collectState is a field of CollectClickListener, so the value stays on that listener
            // instance between taps.
            holder.collectState = response.getIsCollected();
            if (holder.collectState == 1) {
                ToastUtil.showToast(holder.activity, "收藏成功！！！");
                holder.activity.collectButton.setBackgroundResource(R.drawable.collect_on);
            } else {
                ToastUtil.showToast(holder.activity, "取消收藏！！！");
                holder.activity.collectButton.setBackgroundResource(R.drawable.collect_off);
            }
            holder.activity.errorView.setState(CustomErrorInfoView.ViewState.SUCCESS);
            holder.activity.refreshScrollView.setVisibility(View.VISIBLE);
        } else {
            holder.activity.errorView.setState(CustomErrorInfoView.ViewState.ERROR);
            holder.activity.refreshScrollView.setVisibility(View.GONE);
        }
    }
}
