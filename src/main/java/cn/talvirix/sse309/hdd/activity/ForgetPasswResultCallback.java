/*
 * Handles the server reply to the forgot-password code request made from ForgetPasswActivity.
 */
package cn.talvirix.sse309.hdd.activity;

import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.response.MessageCodeResponse;
import cn.talvirix.sse309.hdd.util.ToastUtil;

class ForgetPasswResultCallback implements PostQueryTask.QueryCallback {
    final ForgetPasswActivity activity;

    ForgetPasswResultCallback(ForgetPasswActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onQueryResult(BaseResult result) {
        MessageCodeResponse response = (MessageCodeResponse) result;
        handleForgetPasswResult(response);
    }

    public void handleForgetPasswResult(MessageCodeResponse response) {
        if (response != null) {
            // Code 1 counts as success and shows nothing; any other code shows the server's
            // message. A null reply produces no feedback at all.
            if (response.getCode() != 1) {
                ToastUtil.showToast(activity, response.getMessage());
            }
        }
    }
}
