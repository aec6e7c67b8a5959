/*
 * Identity-check form for adding a bank card: onCreate sets the title, stores this instance in a
 * static field, finds the two input fields and the next-step button, then attaches listener
 * classes built with this activity to the right title button, the first field's text and the next
 * button.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.activity.BaseActivity;
import cn.talvirix.sse309.hdd.view.ClearEditText;

public class VerifyForBankCardActivity extends BaseActivity {

	public final static String TAG = "VerifyForBankCardActivity";
	ClearEditText usernameInput,passwordInput;
	private Button nextStepButton;
	/**
	 * Assigned in onCreate to the newest instance and not cleared in this class.
	 */
	public static Activity activityInstance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_verify_for_card);
		getTitleView().setText("身份认证");
		getRightButton().setOnClickListener(new WalletOpenListener(this));
		activityInstance = this;
		initViews();
		setListeners();
	}

	private void initViews() {
		usernameInput =(ClearEditText)findViewById(R.id.et_username_login1);
		passwordInput = (ClearEditText) findViewById(R.id.et_password_login1);
		nextStepButton = (Button) findViewById(R.id.btn_next_step);
	}

	private void setListeners() {
		usernameInput.addTextChangedListener(new BankCardNumberWatcher(this));
		nextStepButton.setOnClickListener(new BankCardVerifyListener(this));
	}
	@Override
	public String getPageName() {
		return null;
	}
}
