/*
 * Shows the splash layout with a 1.5 second fade-in while setting up app data, and posts a
 * LauncherDelayTask to run after 500 ms. onCreate also reopens and closes the region database,
 * restores the saved user, sends a token check when both the saved phone and password are
 * non-empty, and starts the push SDK. openNextPage reads the first-run flag and version codes,
 * opens either the guide or the main screen, stores the current version code and finishes.
 */
package cn.talvirix.sse309.hdd.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.common.DeviceInfo;
import cn.talvirix.sse309.hdd.database.RegionDatabase;
import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.network.query.VerifyToken;
import cn.talvirix.sse309.hdd.util.UserSession;

import com.igexin.sdk.PushManager;

/**
 * 启动页，用于显示Loading动画，以及初始化APP数据<br/>
 */
public class LauncherActivity extends Activity {

    public static final String TAG = "LauncherActivity";
    public static final String FRAMEWORK_PACKAGE = "cn.framework.demo";

    private DeviceInfo appConfig;
    private RelativeLayout launcherLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        launcherLayout = (RelativeLayout) this.findViewById(R.id.rl_launcherPage);

        if (AppData.getInstance() != null) {
            AppData.getInstance().initialize();
        } else {
            System.out.println("为什么是空?");
        }

        new Handler().postDelayed(new LauncherDelayTask(this), 500);

        RegionDatabase dbHelper = new RegionDatabase(this);
        dbHelper.reopen();
        dbHelper.close();

        UserSession.restoreUserInfo();

        // 如果用户本地保存了账号和密码就发送请求
        if ((!TextUtils.isEmpty(AppData.userSession.getLoginPassword()))
                && (!TextUtils.isEmpty(AppData.userSession.getLoginPhone()))) {
            bindPushDevice();
        }

        // 推送
        PushManager.getInstance().initialize(getApplicationContext());

        AlphaAnimation alphaAnimation = new AlphaAnimation(0.3f, 1.0f);
        alphaAnimation.setDuration(1500);
        launcherLayout.startAnimation(alphaAnimation);

    }

    /**
     * If reading the config throws before any assignment, the defaults false, 0 and 0 make the
     * check below false, so the main screen opens.
     */
    boolean isGuideShown = false;
    int lastVersion = 0;
    int currentVersion = 0;

    final void openNextPage() {
        appConfig = AppData.getInstance().getDataManager();
        try {
            isGuideShown = appConfig.isFirstTime();
            currentVersion = appConfig.getVersionCode();
            lastVersion = appConfig.getSavedVersionCode();

        } catch (Exception e) {
            e.printStackTrace();
        }

        /**
         * 如果是首次打开程序或版本号有更新，进入引导页，否则进入主页。
         */
        if (isGuideShown || lastVersion < currentVersion) {
            Intent guideIntent = new Intent(this, LeadingPageActivity.class);
            startActivity(guideIntent);
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }

        // Stored after the comparison, so the next launch of the same build sees equal codes.
        appConfig.setSavedVersionCode(currentVersion);

        finish();
    }

    @Override
    protected void onResume() {

        super.onResume();
    }

    @Override
    protected void onPause() {

        super.onPause();
    }

    /**
     * 使用本地保存的账号和密码发送请求。
     */
    private void bindPushDevice() {

        // Sends the saved values as stored; LoginActivity stores the MD5 result of the password,
        // not the typed text.
        new PostQueryTask<>(new LauncherResultCallback(this)).execute(new ApiRequest[]{new VerifyToken(
                AppData.userSession.getLoginPhone(), AppData.userSession.getLoginPassword())});

    }
}
