/*
 * Handles taps in the password-management list dialog, opening the forgot-password or
 * modify-password screen, then closes the dialog.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.content.DialogInterface;

class PasswordMenuItemListener implements DialogInterface.OnClickListener {

	final PasswordMenuListener menuListener;

	PasswordMenuItemListener(PasswordMenuListener menuListener) {
		this.menuListener = menuListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Indices follow the item order built in PasswordMenuListener; any other index only
		// dismisses the dialog.
		if (which == 0) {
			menuListener.activity.openActivity(WalletForgetPayPasswordActivity.class);
		} else if (which == 1) {
			menuListener.activity.openActivity(WalletModifyPayPasswordActivity.class);
		}
		dialog.dismiss();
	}

}
