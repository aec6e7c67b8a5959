/*
 * Retry button handler: each click calls loadUserInfo on UserHomePageActivity to load the user
 * page again.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.view.View;

class UserHomeRetryListener implements View.OnClickListener {

	final UserHomePageActivity activity;

	UserHomeRetryListener(UserHomePageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.loadUserInfo();
	}
}
