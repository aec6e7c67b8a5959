package cn.talvirix.sse309.hdd.thirdpart.huanxin;

import android.util.Log;

import cn.talvirix.sse309.hdd.AppData;

import com.easemob.EMCallBack;

/**
 * Outcome of the chat log-in in ChatAccount.login2: on success the account's chat id and password
 * are kept in AppData.chatManager; a failure is only logged (the app works on without chat).
 */
class LoginCallback implements EMCallBack {
    private static final String TAG = "LoginCallback";
    private final String username;
    private final String password;

    LoginCallback(String username, String password) {
        this.username = username;
        this.password = password;
    }

    @Override
    public void onSuccess() {
        AppData.chatManager.setHXId(username);
        AppData.chatManager.setPassword(password);
    }

    @Override
    public void onError(int code, String message) {
        Log.w(TAG, "chat log-in failed: " + code + " " + message);
    }

    @Override
    public void onProgress(int progress, String status) {
    }
}
