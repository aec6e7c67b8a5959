/*
 * Reports the server's reply to a feedback submission to the user.
 */
package cn.talvirix.sse309.hdd.activity;

import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.response.UserSummaryResponse;
import cn.talvirix.sse309.hdd.util.ToastUtil;

class FeedbackResultCallback implements PostQueryTask.QueryCallback {
    final UserFeedbackActivity activity;

    FeedbackResultCallback(UserFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onQueryResult(BaseResult result) {
        UserSummaryResponse response = (UserSummaryResponse) result;
        handleFeedbackResult(response);
    }

    public void handleFeedbackResult(UserSummaryResponse response) {
        if (response != null) {
            // The reply's name field holds the message shown in the toast. An id of 1 marks
            // success and closes the feedback screen; any other id leaves it open. A null reply
            // shows a network-fault toast.
            ToastUtil.showToast(activity, response.getName());
            if (response.getId() == 1) {
                activity.finish();
            }
        } else {
            ToastUtil.showToast(activity, "网络故障");
        }
    }
}
