/*
 * On click, builds and shows a two-item list dialog for password management. It passes itself to
 * PasswordMenuItemListener, which reaches the wallet activity through this class's activity field.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ArrayAdapter;

import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.view.DialogHelper;

/**
 * 密码管理菜单点击事件响应
 */
class PasswordMenuListener implements View.OnClickListener {

	final WalletActivity activity;

	PasswordMenuListener(WalletActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// This order fixes the mapping in PasswordMenuItemListener: index 0 forgets the password,
		// index 1 modifies it.
		final String[] items = new String[] { "忘记密码", "修改密码" };
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, R.layout.dialog_list_item, items);
		DialogInterface.OnClickListener onClickListener = new PasswordMenuItemListener(this);
		Dialog dialog = DialogHelper.createListDialog(activity, "密码管理", true, adapter, onClickListener);
		dialog.show();
	}

}
