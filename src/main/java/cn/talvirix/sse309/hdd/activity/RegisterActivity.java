/*
 * Collects a phone number, an SMS verification code, a password entered twice and an invite code
 * for sign-up, then hands the checked values to UpdatePersonalInfoActivity in a Bundle. The
 * send-code button first runs a PhoneRegisteredQuery through PostQueryTask. sendVerifyCode draws a
 * six-digit code locally, remembers it along with the phone it was made for, sends both with
 * SendVerifyCode and starts a 60-second countdown on the button. The next button compares the
 * typed code with that remembered code, so a code must be generated in this activity before
 * registration can pass.
 */
package cn.talvirix.sse309.hdd.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import java.security.SecureRandom;

import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.network.query.PhoneRegisteredQuery;
import cn.talvirix.sse309.hdd.network.query.SendVerifyCode;
import cn.talvirix.sse309.hdd.util.CryptoUtils;
import cn.talvirix.sse309.hdd.util.StringUtils;
import cn.talvirix.sse309.hdd.util.ToastUtil;
import cn.talvirix.sse309.hdd.view.ClearEditText;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Bundle keys under which the next screen receives the stripped phone number, the
	 * CryptoUtils.md5 output of the password and the raw invite code.
	 */
	public static final String phoneNumberKey = "phoneNumber";
	public static final String passwordKey = "password";
	public static final String inviteCodeKey = "inviteCode";

    private static final int STATE_ON = 1;
    private static final int STATE_OFF = 0;

    private static final SecureRandom RANDOM = new SecureRandom();

	ClearEditText phoneInput;
	private ClearEditText verifyCodeInput;
	private Button sendCodeButton;
	private ClearEditText passwordInput;
	private ClearEditText confirmPasswordInput;

	private ClearEditText inviteCodeInput;
    private CheckBox agreementCheckBox;

	private TextView userAgreementView;

	private Button nextButton;
	private String phoneNumber;
	private String encryptedPassword;
	private String inviteCode;

	/**
	 * Holds only the digit drawn last by sendVerifyCode; the full code lives in verifyCode.
	 */
	private int lastDigit;
	/**
	 * Phone number that was current when the code was generated; if the phone changes afterwards,
	 * validateRegistration rejects the code.
	 */
	private String codePhoneNumber;
    /**
     * Code drawn by sendVerifyCode. It is empty until the first call and is replaced, not
     * extended, on each later call.
     */
    StringBuffer verifyCode = new StringBuffer();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.activity_register);
		getLeftButton().setText("返回");
		getTitleView().setText("注册");
		getRightButton().setVisibility(View.INVISIBLE);
		initViews();
	}
	
	public void initViews()
	{
		phoneInput = (ClearEditText) super.findViewById(R.id.et_phonenumber);
		verifyCodeInput = (ClearEditText) super.findViewById(R.id.et_verification_code);
		sendCodeButton = (Button) super.findViewById(R.id.btn_achieve);
		sendCodeButton.setOnClickListener(this);
		passwordInput = (ClearEditText) super.findViewById(R.id.et_password);
		confirmPasswordInput = (ClearEditText) super.findViewById(R.id.et_confirm_password);
		inviteCodeInput = (ClearEditText) super.findViewById(R.id.et_invite_code);
		agreementCheckBox = (CheckBox) super.findViewById(R.id.cb_user_agreement);
        // The box starts checked, so the agreement check in validateRegistration fails only if the
        // user unticks it.
        agreementCheckBox.setChecked(true);
		userAgreementView = (TextView) super.findViewById(R.id.tv_user_agreement);
		userAgreementView.setOnClickListener(this);
		nextButton = (Button) super.findViewById(R.id.btn_next);
		nextButton.setOnClickListener(this);
		phoneInput.addTextChangedListener(new RegisterPhoneTextWatcher(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_achieve:
			// Spaces are removed before validation, so a number typed as 138 0000 0000 is checked
			// and queried as 13800000000.
			phoneNumber = phoneInput.getText().toString().replaceAll(" ", "");
			if (validatePhoneNumber()) {
				new PostQueryTask<>(new RegisterResultHandler(RegisterActivity.this)).execute(
						new ApiRequest[]{new PhoneRegisteredQuery(phoneNumber)});
			}

			break;
		case R.id.btn_next:
			phoneNumber = phoneInput.getText().toString().replaceAll(" ", "");
			// The password goes through CryptoUtils.md5 right away; validateRegistration reads the
			// raw fields again for its length and match checks.
			encryptedPassword = CryptoUtils.md5(passwordInput.getText().toString());
			inviteCode = inviteCodeInput.getText().toString();
			if (validateRegistration()) {
				Bundle bundle = new Bundle();
				bundle.putString(phoneNumberKey, phoneNumber);
				bundle.putString(passwordKey, encryptedPassword);
				bundle.putString(inviteCodeKey, inviteCode);
				openActivity(UpdatePersonalInfoActivity.class, bundle);
			}
			break;

		case R.id.tv_user_agreement:
            openActivity(UserKnowActivity.class);
			break;

		}

	}

	private Boolean validatePhoneNumber() {
		Boolean result = true;
		// This checks the raw field length, spaces included, while the format check below uses the
		// stripped phoneNumber, so callers must set phoneNumber first.
		if (phoneInput.length() <= 0) {
			ToastUtil.showToast(RegisterActivity.this, "电话不能为空！！！");
			result = false;
			
		} else if (!StringUtils.isValidPhoneNumber(phoneNumber)) {
			ToastUtil.showToast(RegisterActivity.this, "电话号码有误！！！");
			result = false;
		} 
		return result;
	}

	private Boolean validateRegistration() {
		Boolean result = true;
		// Checks run in a fixed order and stop at the first failure, so each tap shows only one
		// toast: code present, phone, password present, confirmation present, length of at least
		// 6, passwords match, agreement, code correct, invite code present.
		if(TextUtils.isEmpty(verifyCodeInput.getText().toString())){
			ToastUtil.showToast(RegisterActivity.this, "请输入验证码！！！");
			result = false;
			
		}else{
			if (!validatePhoneNumber()) {
				result = false;
			}else if(TextUtils.isEmpty(passwordInput.getText().toString())){
				ToastUtil.showToast(RegisterActivity.this, "请输入密码！！！");
				result = false;
				
			}else if(TextUtils.isEmpty(confirmPasswordInput.getText().toString())){
				ToastUtil.showToast(RegisterActivity.this, "请再次输入密码！！！");
				result = false;
			}else if (passwordInput.getText().toString().length() < 6) {
				ToastUtil.showToast(RegisterActivity.this, "输入密码的长度不能小于6！！！");
				result = false;
			}else if(!passwordInput.getText().toString().equals(confirmPasswordInput.getText().toString())){
				ToastUtil.showToast(RegisterActivity.this, "两次输入密码不一致，请重新输入！！！");
				result = false;
			}else if (!agreementCheckBox.isChecked()) {
				ToastUtil.showToast(RegisterActivity.this, "您还未同意用户协议！！！");
				result = false;
			}else if(!verifyCode.toString().equals(verifyCodeInput.getText().toString().trim())
					|| (codePhoneNumber != null && !phoneNumber.equals(codePhoneNumber))){
				ToastUtil.showToast(RegisterActivity.this, "验证码不正确！！！");
				result = false;
			}
			
			else if(inviteCode.isEmpty()){
				ToastUtil.showToast(RegisterActivity.this, "您还未填写邀请码！！！");
				result = false;
			}
		}
		return result;
	}
	
	final void sendVerifyCode(){
        // A fresh buffer is made on each call, so an earlier code is discarded; codePhoneNumber
        // takes the phoneNumber set by the last send-code or next tap.
        verifyCode = new StringBuffer();
        codePhoneNumber = phoneNumber;
		// Six draws of nextInt(10) give six digits from 0 to 9. For example, 0, 4, 7, 1, 1, 9
		// becomes 047119; leading zeros are kept because the digits are appended as text.
		for(int i = 0; i < 6; i++){
			lastDigit = RANDOM.nextInt(10);
            verifyCode.append(String.valueOf(lastDigit));
		}
		//发送验证码的网络请求短信
		new PostQueryTask<>(new RegisterErrorHandler(RegisterActivity.this)).execute(
				new ApiRequest[]{new SendVerifyCode("register", phoneNumber, verifyCode.toString())});
		
		//设置倒计时Timer
		CodeCountDownTimer timer = new CodeCountDownTimer(60000, 1000); 
		timer.start();
	}

	@Override
	public String getPageName() {
		return null;
	}

	class CodeCountDownTimer extends CountDownTimer {

		public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			sendCodeButton.setText("点击重新获取");
			sendCodeButton.setEnabled(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Integer division turns the remaining milliseconds into whole seconds, so 42800 gives
			// 42. The button stays disabled while ticks run and is re-enabled in onFinish.
			sendCodeButton.setText("重新获取" + millisUntilFinished / 1000 + "秒");
			sendCodeButton.setEnabled(false);
		}

    }


}
