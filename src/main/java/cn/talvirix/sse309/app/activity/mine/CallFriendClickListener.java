/*
 * Asks for confirmation before calling a friend: each click shows an alert dialog whose confirm
 * action is CallFriendConfirmListener, with null passed as the other listener.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.view.View;

import cn.talvirix.sse309.hdd.view.DialogHelper;

class CallFriendClickListener implements View.OnClickListener {
	final UserHomePageActivity activity;
	
	CallFriendClickListener(UserHomePageActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {

		DialogHelper.showAlertDialog(this.activity, "提示", "确认要电话联系好友吗？",
				new CallFriendConfirmListener(this), null,
				true).show();
	
	}
}
