/*
 * Opens the wallet screen from the bank card verification screen on click, with no extras in the
 * intent.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.content.Intent;
import android.view.View;

/**
 * 打开钱包点击事件响应
 */
class WalletOpenListener implements View.OnClickListener {

	final VerifyForBankCardActivity activity;

	WalletOpenListener(VerifyForBankCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, WalletActivity.class);
		activity.startActivity(intent);
	}

}
