/*
 * Click handler that makes the owning AddFriendActivity run its loadFriends method again on each
 * click.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.view.View;

class AddFriendClickListener2 implements View.OnClickListener {
	final AddFriendActivity activity;

	AddFriendClickListener2(AddFriendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.loadFriends();
	}

}
