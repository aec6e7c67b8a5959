/*
 * Checks the entered account and password against the logged-in session before opening the
 * add-bank-card screen. Each failed check shows a toast and returns, so a check runs only after
 * every earlier one passes.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.os.Bundle;
import android.view.View;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.util.CryptoUtils;
import cn.talvirix.sse309.hdd.util.ToastUtil;

/**
 * 钱包验证输入事件响应
 */
class BankCardVerifyListener implements View.OnClickListener {
	final VerifyForBankCardActivity activity;

	BankCardVerifyListener(VerifyForBankCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.usernameInput.length() <= 0 || activity.passwordInput.length() <= 0) {
			ToastUtil.showToast(activity, "账号或密码不能为空！");
			return;
		}
		// Spaces added by the account formatter are removed before comparing with the session
		// account.
		if (!activity.usernameInput.getText().toString().replaceAll(" ", "").equals(AppData.userSession.getAccount())) {
			ToastUtil.showToast(activity, "账号有误,请检查后重新输入！");
			return;
		}

		// The session holds the MD5 hash, so the typed password is hashed before comparing.
		if (!CryptoUtils.md5(activity.passwordInput.getText().toString()).equals(AppData.userSession.getPassword())) {
			ToastUtil.showToast(activity, "密码错误，请重新输入！");
			return;
		}

		Bundle data = new Bundle();
		// The hasCard flag this screen received is passed on unchanged.
		data.putBoolean("hasCard", activity.getIntentExtras().getBoolean("hasCard"));
		activity.openActivity(WalletAddBankCardActivity.class, data);
	}

}
