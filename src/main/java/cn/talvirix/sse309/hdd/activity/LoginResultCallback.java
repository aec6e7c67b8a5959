/*
 * Completes a login attempt once the server replies. The progress dialog is closed first in every
 * case. A null reply then shows a network-error toast, status 1 counts as success, and any other
 * status shows the server's message.
 */
package cn.talvirix.sse309.hdd.activity;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.response.LoginResponse;
import cn.talvirix.sse309.hdd.thirdpart.huanxin.ChatAccount;
import cn.talvirix.sse309.hdd.util.ToastUtil;

class LoginResultCallback implements PostQueryTask.QueryCallback {
    final LoginActivity activity;

    LoginResultCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onQueryResult(BaseResult result) {
        LoginResponse response = (LoginResponse) result;
        handleLoginResult(response);
    }

    public void handleLoginResult(LoginResponse response) {
        activity.dismissProgressDialog();
        if (response == null) {
            ToastUtil.showToast(activity, "网络异常");
        } else if (response.getStatus() == 1) {
            // The chat login reads its credentials from AppData.userSession after onLoginSuccess
            // has run, and the screen is finished only after both calls.
            activity.onLoginSuccess();
            ChatAccount.login2(AppData.userSession.getChatUsername(), AppData.userSession.getChatPassword());
            activity.finish();
        } else {
            ToastUtil.showToast(activity, response.getMessage());
        }
    }
}
