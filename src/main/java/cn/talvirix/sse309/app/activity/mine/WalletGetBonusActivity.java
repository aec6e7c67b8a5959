/*
 * Shows the bonus withdrawal form. It reads the remaining bonus from the intent, shows it in the
 * amount hint and hands the button to GetBonusClickListener.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.activity.BaseActivity;

public class WalletGetBonusActivity extends BaseActivity {

    private static final String TAG = "WalletGetBonusActivity";
    EditText amountEditText;
    Float bonus;
    private Button getMoneyButton;
    private String remainBonus;
    EditText passwordEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_bonus);
        getTitleView().setText("领取分红");
        // loadBonus must run before bindViews because the hint uses remainBonus; in the other
        // order the hint would read 本次最多领取null元.
        loadBonus();
        bindViews();
    }

    public void loadBonus() {
        Bundle extras = getIntentExtras();
        remainBonus = extras.getString("remainBonus");
        // The remainBonus extra must be present and numeric, since Float.valueOf throws on null or
        // unparsable text. "12.5" gives a bonus of 12.5 and the hint 本次最多领取12.5元.
        bonus = Float.valueOf(remainBonus);
    }

    public void bindViews() {
        amountEditText = (EditText) findViewById(R.id.et_get_money);
        passwordEditText = (EditText) findViewById(R.id.et_pay_password);
        getMoneyButton = (Button) findViewById(R.id.btn_get_money);

        amountEditText.setHint("本次最多领取" + remainBonus + "元");
        getMoneyButton.setOnClickListener(new GetBonusClickListener(this));
    }

    @Override
    public String getPageName() {
        return null;
    }

}
