/*
 * Settings screen. Four rows each open their own screen through openActivity, and the logout
 * button first asks for confirmation in an alert dialog. onCreate routes every click to this
 * class's onClick, which dispatches on the view id. onResume recomputes whether logout is offered
 * every time the screen returns, so a login or logout made elsewhere shows up on return. The
 * static instance is set in onCreate and cleared in onDestroy.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.activity.AboutActivity;
import cn.talvirix.sse309.hdd.activity.BaseActivity;
import cn.talvirix.sse309.hdd.activity.UserFeedbackActivity;
import cn.talvirix.sse309.hdd.activity.UserManualActivity;
import cn.talvirix.sse309.hdd.activity.UserProtocolActivity;
import cn.talvirix.sse309.res.DialogFactory;

/**
 * 设置：关于、使用手册、用户协议、意见反馈，登录时可退出登录。
 * The mine tab opens it logged in or not. instance is the open screen, so a password change
 * (ModifyPasswordResultHandler) can close it after logging out; null when none is open.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    public static SettingActivity instance;

    private Button logoutButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        getTitleView().setText("设置");
        // INVISIBLE, not GONE, so the unused right button still takes up its space in the title
        // bar.
        getRightButton().setVisibility(View.INVISIBLE);
        // Each new SettingActivity overwrites this, so when two are open it points to the later
        // one.
        instance = this;

        findViewById(R.id.rl_setting_about).setOnClickListener(this);
        findViewById(R.id.rl_setting_manual).setOnClickListener(this);
        findViewById(R.id.rl_setting_protocol).setOnClickListener(this);
        findViewById(R.id.rl_setting_feedback).setOnClickListener(this);
        logoutButton = (Button) findViewById(R.id.btn_logout);
        logoutButton.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Log out is offered only to a logged-in user.
        logoutButton.setVisibility(AppData.isLoggedIn() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Clears the field only if it still points to this screen; a newer screen that set it in
        // the meantime keeps its reference.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_setting_about:
                openActivity(AboutActivity.class);
                break;
            case R.id.rl_setting_manual:
                openActivity(UserManualActivity.class);
                break;
            case R.id.rl_setting_protocol:
                openActivity(UserProtocolActivity.class);
                break;
            case R.id.rl_setting_feedback:
                openActivity(UserFeedbackActivity.class);
                break;
            case R.id.btn_logout:
                // The dialog does not log out by itself; logging out happens only through
                // LogoutClickListener on the confirm button.
                DialogFactory.createAlertDialog(this, "退出登录", "确定要退出当前账号吗？",
                        new LogoutClickListener(this), null, true).show();
                break;
            // Clicks from any other view are ignored.
            default:
                break;
        }
    }

    @Override
    public String getPageName() {
        // A fixed string equal to the class name.
        return "SettingActivity";
    }
}
