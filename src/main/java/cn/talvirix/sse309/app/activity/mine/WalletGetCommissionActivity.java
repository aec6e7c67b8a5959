/*
 * Shows the commission withdrawal form on the same layout as the bonus screen. It reads the
 * remaining commission from the intent, puts it in the amount hint and hands the button to
 * GetCommissionClickListener.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.activity.BaseActivity;

/**
 * 钱包界面领取佣金
 */

public class WalletGetCommissionActivity extends BaseActivity {

    private Button getMoneyButton;
    // 密码输入框
    EditText passwordEditText;

    private String remainCommission;

    Float commission;
    EditText amountEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_bonus);
        getTitleView().setText("领取佣金");
        // Runs before bindViews so the hint can include remainCommission. setListeners comes last
        // because it needs the getMoneyButton that bindViews finds.
        loadCommission();
        bindViews();
        setListeners();
    }

    /**
     * 加载佣金剩余额度
     */
    private void loadCommission() {
        Bundle extras = getIntentExtras();
        remainCommission = extras.getString("remainCommission");
        // The remainCommission extra must be a parseable number, since Float.valueOf throws on
        // null or on text like "abc"; "30" gives 30.0.
        commission = Float.valueOf(remainCommission);
    }

    /**
     * 绑定界面元素
     */
    public void bindViews() {
        passwordEditText = (EditText) findViewById(R.id.et_pay_password);
        amountEditText = (EditText) findViewById(R.id.et_get_money);
        getMoneyButton = (Button) findViewById(R.id.btn_get_money);

        // The hint shows the extra's text as given, so "30" yields 本次最多领取30元 rather than the
        // parsed 30.0.
        amountEditText.setHint("本次最多领取" + remainCommission + "元");

    }

    /**
     * 设置监听器
     */
    private void setListeners() {
        getMoneyButton.setOnClickListener(new GetCommissionClickListener(this));
    }

    @Override
    public String getPageName() {
        return null;
    }

}
