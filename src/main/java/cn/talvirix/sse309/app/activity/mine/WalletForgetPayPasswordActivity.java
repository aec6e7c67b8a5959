/*
 * Verifies the account's bound phone number with a six-digit code before the user may set a new
 * wallet pay password. The fetch button checks the phone, builds a random code, sends it through a
 * PostQueryTask and posts a delayed message to CountdownHandler. The next button compares the
 * typed code with the generated one and moves on to WalletSetPayPasswordActivity. generatedCode is
 * the state the two buttons share, so next always checks against the latest fetch.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.security.SecureRandom;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.activity.BaseActivity;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.network.query.SendVerifyCode;
import cn.talvirix.sse309.hdd.util.ToastUtil;
import cn.talvirix.sse309.hdd.view.ClearEditText;

/**
 * 钱包找回密码
 */


public class WalletForgetPayPasswordActivity extends BaseActivity implements View.OnClickListener {

    ClearEditText phoneEditText;
    private ClearEditText verificationEditText;
    private TextView tipView;
    private Button secondaryButton;
    private Button nextButton;
    Button fetchCodeButton; // 获取验证码按钮

    public String phoneNumber;
    int countdownSeconds = 60;
    private String generatedCode = ""; // 产生的验证码
    /**
     * Each entry is 0 to 9, and the digits are also joined into generatedCode.
     */
    int[] codeDigits = new int[6]; // 各个验证码位数，总共6位

    /**
     * A pending what-1 message on this handler marks a running countdown. The fetch branch checks
     * for it and onDestroy clears it.
     */
    Handler timerHandler = new CountdownHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_forget_password);
        getTitleView().setText("找回支付密码");
        getRightView().setVisibility(View.INVISIBLE);

        bindViews();
        setListeners();
    }


    public void bindViews() {
        fetchCodeButton = (Button) findViewById(R.id.btn_achieve);
        nextButton = (Button) findViewById(R.id.btn_next);
        phoneEditText = (ClearEditText) findViewById(R.id.et_phonenumber);
        verificationEditText = (ClearEditText) findViewById(R.id.et_verification_code);
    }


    public void setListeners() {
        // The phone field gets its own watcher, while both buttons route to this class's onClick.
        phoneEditText.addTextChangedListener(new PayPasswordNumberWatcher(this));
        fetchCodeButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 获取验证码
            case R.id.btn_achieve:
                // Spaces are stripped before validation. For example "138 0013 8000" becomes
                // "13800138000", which fits the pattern of 1, then 3, 4, 5, 7 or 8, then nine
                // digits.
                phoneNumber = phoneEditText.getText().toString().replaceAll(" ",
                        "");

                // This test uses the raw field length, so text made only of spaces passes it and
                // then fails the pattern.
                if (phoneEditText.length() <= 0) {
                    ToastUtil.showToast(this, "电话不能为空");
                } else if (!phoneNumber.matches("^1(3|5|7|8|4)\\d{9}")) {
                    ToastUtil.showToast(this, "电话号码有误！！！");
                } else if (!phoneNumber.equals(AppData.userSession.getAccount())) {
                    // the code must reach the account's own phone, not any registered one
                    ToastUtil.showToast(this, "请输入绑定的手机号");
                } else {
                    // While a what-1 message is pending, another tap sends nothing, so each
                    // countdown covers one code.
                    if (timerHandler.hasMessages(1)) {
                        break;
                    }
                    phoneNumber = phoneEditText.getText().toString()
                            .replaceAll(" ", "");
                    // The code is rebuilt from scratch, and string joining keeps leading zeros:
                    // digits 0,4,7,1,9,2 give "047192".
                    generatedCode = "";
                    SecureRandom random = new SecureRandom();
                    for (int i = 0; i < 6; i++) {
                        codeDigits[i] = random.nextInt(10);
                        generatedCode = generatedCode + codeDigits[i];
                    }
                    // The query carries the reset purpose, the phone and the code itself, and
                    // ForgetPayPasswordCallback handles its reply.
                    PostQueryTask task = new PostQueryTask(
                            new ForgetPayPasswordCallback(this));
                    task.execute(new SendVerifyCode("resetPayPassword",
                            phoneNumber, generatedCode));

                    // Posting this message is what makes hasMessages(1) true on the next tap.
                    Message msg = timerHandler.obtainMessage(1);
                    timerHandler.sendMessageDelayed(msg, 1000); // 一秒后发送消息
                }
                break;
            case R.id.btn_next:
                // 进入新的activity
                if (!TextUtils.isEmpty(verificationEditText.getText().toString())) {
                    // Surrounding spaces in the entry are trimmed before the exact comparison. On
                    // a match this screen finishes, so back does not return to it.
                    if (verificationEditText.getText().toString().trim()
                            .equals(generatedCode)) {
                        openActivity(WalletSetPayPasswordActivity.class);
                        finish();
                    } else {
                        ToastUtil.showToast(this, "验证码错误");
                    }
                } else {
                    ToastUtil.showToast(this, "验证码不能为空");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending message and callback, so no countdown tick reaches a
        // destroyed activity.
        timerHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public String getPageName() {
        return null;
    }

}
