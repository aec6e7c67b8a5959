/*
 * Changes the account's phone number after a texted verification code. The get-code button goes to
 * SendVerifyCodeClickListener, which records the code and its phone in verifyCode and verifyPhone.
 * The modify button goes to ModifyPhoneClickListener, which checks both before submitPhoneChange
 * sends the typed number in a ModifyPhoneNumQuery, whose result reaches ModifyPhoneResultListener.
 * countdownHandler is a VerifyCountdownHandler bound to this activity, and its pending messages
 * are cleared in onDestroy.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;

import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.activity.BaseActivity;
import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.network.query.ModifyPhoneNumQuery;
import cn.talvirix.sse309.hdd.util.StringUtils;
import cn.talvirix.sse309.hdd.util.ToastUtil;
import cn.talvirix.sse309.hdd.view.ClearEditText;

public class ModifyPhoneNumActivity extends BaseActivity {
    private final String logTag = "ModifyPhoneNumActivity";
    ClearEditText phoneEdit;
    Button getVerifyButton;
    ClearEditText verifyCodeEdit;
    private Button modifyButton;

    /** The code texted by SendVerifyCodeClickListener, and the phone it went to. */
    String verifyCode = "";
    String verifyPhone = "";
    int[] verifyCodeDigits = new int[6];
    private Boolean countingDown = false;
    int countdownSeconds = 60;
    Handler countdownHandler = new VerifyCountdownHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_phone_num);

        initViews();
    }

    private void initViews() {
        phoneEdit = (ClearEditText) findViewById(R.id.cet_phone_num);
        verifyCodeEdit = (ClearEditText) findViewById(R.id.cet_verification_code);
        modifyButton = (Button) findViewById(R.id.btn_modify_phone_num);
        getVerifyButton = (Button) findViewById(R.id.btn_get_verify);

        getVerifyButton.setOnClickListener(new SendVerifyCodeClickListener(this));
        modifyButton.setOnClickListener(new ModifyPhoneClickListener(this));
    }

    final Boolean validatePhone() {
        // Empty input and a number that StringUtils.isPhoneNumber rejects get separate toasts, and
        // both return false.
        if (phoneEdit.getText().toString().isEmpty()) {
            ToastUtil.showToast(this, "您尚未输入新的手机号");
            return false;
        }
        else if (!StringUtils.isPhoneNumber(phoneEdit.getText().toString())) {
            ToastUtil.showToast(this, "您输入的手机号不正确");
            return false;
        } else {
            return true;
        }
    }

    /**
     * The typed code must be the one texted to the phone now entered.
     */
    final Boolean validateVerifyCode() {
        // The typed code is trimmed but the phone is compared as typed. Example: with the right
        // code, but the phone field edited after the code was sent, the verifyPhone check still
        // fails; before any code is sent, verifyCode is empty and every input fails.
        String code = verifyCodeEdit.getText().toString().trim();
        if (code.isEmpty()) {
            ToastUtil.showToast(this, "请输入验证码");
            return false;
        } else if (verifyCode.isEmpty() || !code.equals(verifyCode)
                || !verifyPhone.equals(phoneEdit.getText().toString())) {
            ToastUtil.showToast(this, "验证码不正确");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Sends the phone text as typed and does not validate it; ModifyPhoneClickListener checks the
     * phone and the code first.
     * The progress dialog is opened after the task is started.
     */
    final void submitPhoneChange() {
        PostQueryTask task = new PostQueryTask<>(new ModifyPhoneResultListener(this));
        task.execute(new ApiRequest[]{new ModifyPhoneNumQuery(phoneEdit.getText().toString())});

        showProgressDialog(this, "请稍后");
    }

    @Override
    protected void onDestroy() {
        // Removing every pending callback and message (null token) stops the handler from acting
        // on this activity after it is destroyed.
        countdownHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public String getPageName() {
        return logTag;
    }
}
