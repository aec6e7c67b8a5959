/*
 * Reloads the wallet on click by calling the wallet activity's loadWalletInfo.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.view.View;

/**
 * 钱包刷新响应类
 */
class WalletRefreshListener implements View.OnClickListener {

	final WalletActivity activity;

	WalletRefreshListener(WalletActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadWalletInfo();
	}
}
