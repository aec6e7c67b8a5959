/*
 * Lets a user request a six-digit code for a phone number, then checks the typed code before
 * opening the reset screen. The get-code click validates the number, builds the code with
 * SecureRandom, remembers which number it belongs to, sends both through a PostQueryTask and
 * queues handler message 1 one second later. While message 1 is pending, further get-code clicks
 * are ignored. The next click compares the typed text with the stored code and passes on the
 * remembered number, not the current field text.
 */
package cn.talvirix.sse309.hdd.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.network.query.SendVerifyCode;
import cn.talvirix.sse309.hdd.util.ToastUtil;
import cn.talvirix.sse309.hdd.view.ClearEditText;

import java.security.SecureRandom;

/**
 * 忘记密码页面。
 * 
 */
public class ForgetPasswActivity extends BaseActivity implements View.OnClickListener {

    public static Activity activityInstance;

    private Button spareButton;
    private Button nextButton;
    private TextView titleView;
    private ClearEditText codeEdit;
    public String phoneNumber;
    String verifyCode = "";
    /**
     * Number the current code was generated for, kept apart from phoneNumber so that editing the
     * field afterwards does not change what is passed to the reset screen.
     */
    private String codePhoneNumber = "";
    /**
     * Digits of the latest code in order; verifyCode is their concatenation, e.g. digits
     * 4,0,7,1,9,2 give "407192".
     */
    int[] codeDigits = new int[6];
    ClearEditText phoneEdit;
    Button achieveButton;
    int countdown = 60;
    Handler handler = new CountdownHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activityInstance = this;
        setContentView(R.layout.activity_forget_passw);
        // 设置左按钮文字
        getLeftButton().setText("返回");
        // 设置标题
        getTitleView().setText("找回密码");

        initViews();
    }

    /**
     * 初始化页面控件
     */
    public void initViews() {

        achieveButton = (Button) findViewById(R.id.btn_achieve);
        nextButton = (Button) findViewById(R.id.btn_next);
        phoneEdit = (ClearEditText) findViewById(R.id.et_phonenumber);
        codeEdit = (ClearEditText) findViewById(R.id.et_verification_code);
        phoneEdit.addTextChangedListener(new PhoneNumberFormatWatcher(this));
        achieveButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);

    }

    /**
     * 点击事件：获取验证码，或比对验证码后进入重置密码页面。
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
        case R.id.btn_achieve:
            // 得到电话号码
            phoneNumber = phoneEdit.getText().toString().replaceAll(" ", "");
            // 如果为空，则提示用户
            if (phoneEdit.length() <= 0) {
                ToastUtil.showToast(this, "电话不能为空");
            } else if (!phoneNumber.matches("^1(3|5|7|8|4)\\d{9}")) { // 匹配电话号码格式判定
                ToastUtil.showToast(this, "电话号码有误！！！");
            } else {
                // 得到电话号码
                phoneNumber = phoneEdit.getText().toString().replaceAll(" ", "");

                /*
                 * 此处启动获取验证码网络请求
                 */
                if (handler.hasMessages(1)) {
                    break;
                }
                // 生成6位随机验证码
                verifyCode = "";
                codePhoneNumber = phoneNumber;
                SecureRandom random = new SecureRandom();
                for (int i = 0; i < 6; i++) {
                    codeDigits[i] = random.nextInt(10);
                    verifyCode += codeDigits[i];
                }

                new PostQueryTask<>(new ForgetPasswResultCallback(this)).execute(new ApiRequest[]{new SendVerifyCode(
                        "forgetPassword", phoneNumber, verifyCode)});
                // 使用obtainMessage()来获得Message，而不是直接new出来
                Message msg = handler.obtainMessage(1);
                // 延迟一秒发送消息
                handler.sendMessageDelayed(msg, 1000);
            }
            break;
        case R.id.btn_next:
            // 判断验证码是否为空
            if (!TextUtils.isEmpty(codeEdit.getText().toString())) {
                // 比对验证码
                if (codeEdit.getText().toString().equals(verifyCode)) {

                    // 使用bundle 传值，把电话号码传给重置密码页面。
                    Bundle bundle = new Bundle();
                    bundle.putString("phoneNum", codePhoneNumber);
                    openActivity(ResetPasswordActivity.class, bundle);

                } else {
                    ToastUtil.showToast(this, "验证码有误");
                }
            } else {
                // 字段为空，则提示用户
                ToastUtil.showToast(this, "验证码不能为空");
            }

            break;

        }
    }

    @Override
    protected void onDestroy() {
        // Removes everything still queued so no message is delivered after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public String getPageName() {
        return null;
    }

}
