/*
 * Clears the session with UserSession.logout() first, then shows a notice dialog on this otherwise
 * empty activity, passing two listener objects built around this activity.
 */
package cn.talvirix.sse309.hdd.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.talvirix.sse309.hdd.util.UserSession;
import cn.talvirix.sse309.hdd.view.DialogHelper;

/**
 * 弹出框显示Activity，用于显示帐号在其他地方登陆的提醒，该页面为一个空白页，上面显示一个AlertDialog。
 */
public class DialogActivity extends Activity {

    private static final String KEY_USERINFO = "userInfo";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserSession.logout();
        DialogHelper.showAlertDialog(this, "下线通知", "您的账号在其他地方登陆，为了您的账号安全，请重新登陆。", new LoginRedirectListener(this),
                new ExitAppListener(this),true).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1 closes this blank screen when the launched screen returns; other
        // codes leave it open.
        if (requestCode == 1) {
            finish();
        }
    }

}
