/*
 * Handles the reply to a customer recommendation. A success shows a toast and closes the recommend
 * screen. A failure toasts the server's message with exclamation marks appended. A null reply asks
 * the user to check the network.
 */
package cn.talvirix.sse309.hdd.activity.firstpage;

import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.query.PostQueryTask.QueryCallback;
import cn.talvirix.sse309.hdd.response.StatusMessageResponse;
import cn.talvirix.sse309.hdd.util.ToastUtil;

/**
 * 推荐客户接口回调
 */
class RecommendCallback implements QueryCallback {
    final RecommendClickListener listener;

    RecommendCallback(final RecommendClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onQueryResult(BaseResult result) {
        handleRecommendResult((StatusMessageResponse) result);
    }

    public void handleRecommendResult(StatusMessageResponse response) {
        if (response != null) {
            // The success flag and the message are copied onto the activity's isSubmitting and
            // unusedText fields, and the branch below reads them back from there.
            listener.activity.isSubmitting = response.getSuccess();
            listener.activity.unusedText = response.getMessage();
            if (listener.activity.isSubmitting) {
                ToastUtil.showToast(listener.activity, "推荐客户成功！！！");
                listener.activity.finish();
            } else {
                ToastUtil.showToast(listener.activity, listener.activity.unusedText + "！！！");
            }
        } else {
            ToastUtil.showToast(listener.activity, "请检查网络链接！！！");
        }
    }
}
