/*
 * Shows a toast when the bank card number field loses focus holding fewer than 16 characters once
 * spaces are removed.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.view.View;

import cn.talvirix.sse309.hdd.util.ToastUtil;

/**
 * 银行卡号输入框焦点监听类
 */
class BankCardFocusListener implements View.OnFocusChangeListener {

	final WalletAddBankCardActivity activity;

	BankCardFocusListener(WalletAddBankCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus) {
			// Spaces are stripped before counting, so "6222 0000 1111 222" counts 15 and warns;
			// gaining focus never checks.
			if (activity.cardNumberInput.getText().toString().replaceAll(" ", "").length() < 16) {
				ToastUtil.showToast(activity.getApplicationContext(), "卡号有误");
			}
		}
	}

}
