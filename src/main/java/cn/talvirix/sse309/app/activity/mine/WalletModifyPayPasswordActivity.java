/*
 * Collects the original, new and confirmation wallet pay passwords and leaves the checking and
 * submission to ModifyPayPasswordClickListener. The three fields are package-private, so the
 * listener class in this package can reach them.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.os.Bundle;
import android.text.method.DigitsKeyListener;
import android.widget.Button;

import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.activity.BaseActivity;
import cn.talvirix.sse309.hdd.view.ClearEditText;

/**
 * 修改支付密码
 */
public class WalletModifyPayPasswordActivity extends BaseActivity{
    // 原密码、新密码和确认密码
    ClearEditText newPasswordEditText;
    ClearEditText confirmPasswordEditText;
    ClearEditText originPasswordEditText;
    private Button finishButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_amend_password);
        getTitleView().setText("修改支付密码");

        // bindViews must come first, since setListeners dereferences every field it assigns.
        bindViews();
        setListeners();
    }

    private void bindViews() {
        originPasswordEditText = (ClearEditText) findViewById(R.id.et_origin_password);
        newPasswordEditText = (ClearEditText) findViewById(R.id.et_password);
        confirmPasswordEditText = (ClearEditText) findViewById(R.id.et_confirm_password);
        finishButton = (Button) findViewById(R.id.btn_finish);
    }

    private void setListeners() {
        // 只能输入数字和小数点
        DigitsKeyListener digitsListener = new DigitsKeyListener(false, true);
        originPasswordEditText.setKeyListener(digitsListener);
        newPasswordEditText.setKeyListener(digitsListener);
        confirmPasswordEditText.setKeyListener(digitsListener);
        finishButton.setOnClickListener(new ModifyPayPasswordClickListener(this));
    }
    @Override
    public String getPageName() {
        return null;
    }
}
