/*
 * Lets a user set a new password for the phone number received in the intent extra phoneNum, after
 * checking the new and confirmed entries. The original-password row is hidden, so only the two
 * new-password fields take part. A valid entry is sent as a ResetPassword request through
 * PostQueryTask, and ResetPasswordResultHandler receives the outcome.
 */
package cn.talvirix.sse309.hdd.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.network.query.ResetPassword;
import cn.talvirix.sse309.hdd.util.CryptoUtils;
import cn.talvirix.sse309.hdd.util.ToastUtil;

import java.util.concurrent.TimeoutException;

public class ResetPasswordActivity extends BaseActivity implements View.OnClickListener {

	private Button finishButton;
	EditText newPasswordInput;
	private EditText confirmPasswordInput;
	private EditText originalPasswordInput;

	private LinearLayout prePasswordLayout;
	private LinearLayout newPasswordLayout;
	private LinearLayout confirmPasswordLayout;

	private String newPassword;
	private String phoneNumber;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.activity_reset_password);
		getLeftButton().setBackgroundResource(R.drawable.btn_back_hov);
		getLeftButton().setText(" ");
		getTitleView().setText("重置密码");
		getRightButton().setVisibility(View.INVISIBLE);
		// Read once here; every reset request from this screen goes to this number.
		phoneNumber = getIntentExtras().getString("phoneNum");
		initViews();
	}

	private void initViews() {
		prePasswordLayout = (LinearLayout) super.findViewById(R.id.ll_prePassword);
		newPasswordLayout = (LinearLayout) super.findViewById(R.id.ll_newPassword);
		confirmPasswordLayout = (LinearLayout) super.findViewById(R.id.ll_conPassword);

		finishButton = (Button) super.findViewById(R.id.btn_finish);

		// Hidden because the reset asks for no old password; originalPasswordInput is still looked
		// up but is never read in this class.
		prePasswordLayout.setVisibility(View.GONE);

		originalPasswordInput = (EditText) super.findViewById(R.id.et_original_password);
		newPasswordInput = (EditText) super.findViewById(R.id.et_new_password);
		confirmPasswordInput = (EditText) super.findViewById(R.id.et_confirm_password);

		finishButton.setOnClickListener(this);

	}


	@Override
	public void onClick(View v) {

		// btn_finish is the only view given this listener, so the switch has a single case.
		switch (v.getId()) {
		case R.id.btn_finish:
			if (validateInput()) {
				try {
					submitPasswordReset();
				}

				catch (TimeoutException e) {
					ToastUtil.showToast(this, "网络异常，设置失败");
				}
			}

		}
	}

	private Boolean validateInput() {
		Boolean result = true;
		// Stores the new password for the checks. Because of the check order, a short mismatched
		// pair reports the mismatch before the length: 123 against 124 shows the mismatch toast,
		// not the length one.
		newPassword = newPasswordInput.getText().toString();

		if (newPassword.length() <= 0) {
			ToastUtil.showToast(ResetPasswordActivity.this, "新密码不能为空");
			result = false;
		} else if (!newPassword.equals(confirmPasswordInput.getText().toString())) {
			ToastUtil.showToast(ResetPasswordActivity.this, "新密码与确认密码不一致");
			result = false;
		} else if (newPassword.length() < 6) {
			ToastUtil.showToast(ResetPasswordActivity.this, "新密码不能小于6位");
			result = false;
		}

		return result;
	}


	private void submitPasswordReset() throws TimeoutException {
		new PostQueryTask<>(new ResetPasswordResultHandler(this)).execute(
				new ApiRequest[]{new ResetPassword(phoneNumber, CryptoUtils.md5(newPasswordInput.getText().toString()))});

	}

	@Override
	public String getPageName() {
		return null;
	}

}
