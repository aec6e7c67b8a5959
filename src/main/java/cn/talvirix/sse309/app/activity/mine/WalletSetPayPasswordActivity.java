/*
 * Shows the new and confirmation pay password fields and leaves the checking and saving to
 * SetPayPasswordClickListener, which reaches the package-private fields.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.os.Bundle;
import android.widget.Button;

import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.activity.BaseActivity;
import cn.talvirix.sse309.hdd.view.ClearEditText;

/**
 * 设置支付密码
 */
public class WalletSetPayPasswordActivity extends BaseActivity{
    ClearEditText passwordEditText;
    ClearEditText confirmPasswordEditText;
    private Button finishButton;
    private String password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_set_pay_password);
        getTitleView().setText("设置钱包密码");

        // bindViews must run before setListeners, because the click listener is attached to
        // finishButton, which stays null until it is found.
        bindViews();
        setListeners();
    }

    private void bindViews() {
        passwordEditText = (ClearEditText) findViewById(R.id.et_password);
        confirmPasswordEditText = (ClearEditText) findViewById(R.id.et_confirm_password);
        finishButton = (Button) findViewById(R.id.btn_finish);
    }

    private void setListeners() {
        finishButton.setOnClickListener(new SetPayPasswordClickListener(this));
    }
    @Override
    public String getPageName() {
        return null;
    }
}
