package cn.talvirix.sse309.app.activity.mine;

import android.content.Intent;
import android.net.Uri;

import cn.talvirix.sse309.res.DialogFactory;

/**
 * Dials the number shown on the user page once the call is confirmed.
 */
class CallFriendConfirmListener implements DialogFactory.ClickCallback {

	final CallFriendClickListener owner;

	CallFriendConfirmListener(CallFriendClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick() {
		Intent intent = new Intent(Intent.ACTION_DIAL,
				Uri.parse("tel:" + this.owner.activity.userInfo.getLeaderName()));
		this.owner.activity.startActivity(intent);
	}
}
