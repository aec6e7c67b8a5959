/*
 * Completes registration on UpdatePersonalInfoActivity after the server replies. On status 1 it
 * uploads the portrait if one is set, stores the phone and password in the session and saves it.
 * It then opens MainActivity and signs into the chat account. Any other status shows the server
 * message, and a null reply shows a network-error toast.
 */
package cn.talvirix.sse309.hdd.activity;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.response.LoginResponse2;
import cn.talvirix.sse309.hdd.thirdpart.huanxin.ChatAccount;
import cn.talvirix.sse309.hdd.util.ToastUtil;
import cn.talvirix.sse309.hdd.util.UserSession;

class RegisterResultCallback implements PostQueryTask.QueryCallback {
    final UpdatePersonalInfoActivity activity;

    RegisterResultCallback(UpdatePersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onQueryResult(BaseResult result) {
        LoginResponse2 response = (LoginResponse2) result;
        handleRegisterResult(response);
    }

    public void handleRegisterResult(LoginResponse2 response) {
        // The progress dialog is closed before any branch, so no outcome leaves it on screen.
        activity.dismissProgressDialog();
        if (response != null && response.getStatus() == 1) {
            ToastUtil.showToast(activity, "注册成功!!!");
            activity.dismissProgressDialog();
            //注册用户更新头像
            if (activity.portrait != null) {
                // The upload runs only when the activity holds a portrait; otherwise registration
                // continues without one.
                activity.uploadPortrait();
            }
            // 保存用户登陆信息 (as LoginActivity does: the next start's token check and the password
            // checks read them)
            AppData.userSession.saveLoginPhone(activity.phoneNumber);
            AppData.userSession.saveLoginPassword(activity.password);
            // saveUserInfo runs after both setters, so the saved session already holds the new
            // phone and password.
            UserSession.saveUserInfo();
            activity.openActivity(MainActivity.class);
            ChatAccount.login2(AppData.userSession.getChatUsername(), AppData.userSession.getChatPassword());
        } else if (response != null) {
            ToastUtil.showToast(activity, response.getMessage());
        } else {
            ToastUtil.showToast(activity, "网络异常!!!");
        }
    }
}
