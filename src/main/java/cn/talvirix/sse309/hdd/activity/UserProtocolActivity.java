/*
 * Shows the user agreement layout under the title 用户协议, with the left button's text cleared and
 * the right title-bar view hidden.
 */
package cn.talvirix.sse309.hdd.activity;

import android.os.Bundle;
import android.view.View;

import cn.talvirix.sse309.hdd.R;

/**
 * 用户协议界面
 */
public final class UserProtocolActivity extends BaseActivity {

    /**
     * Returned by getPageName as this screen's page name.
     */
    private static final String TAG = "UserProtocolActivity";

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_protocol);
        getLeftButton().setText("");
        getTitleTextView().setText("用户协议");
        getRightView().setVisibility(View.INVISIBLE);
    }

    @Override
    public String getPageName() {
        return TAG;
    }
}
