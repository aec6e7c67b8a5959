/*
 * Puts friend deletion behind a confirmation: each click shows an alert dialog, and its confirm
 * callback, DeleteFriendConfirmListener, sends the delete request.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.view.View;

import cn.talvirix.sse309.hdd.view.DialogHelper;

class DeleteFriendClickListener implements View.OnClickListener {
	final UserHomePageActivity activity;

	DeleteFriendClickListener(UserHomePageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		DialogHelper.showAlertDialog(this.activity, "提示", "确定删除好友吗？",
				new DeleteFriendConfirmListener(this), null, true).show();
	}

}
