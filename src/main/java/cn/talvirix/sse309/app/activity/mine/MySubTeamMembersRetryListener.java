/*
 * Retry button handler: each click calls loadData on MySubTeamMembersActivity to run its loading
 * again.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.view.View;

class MySubTeamMembersRetryListener implements View.OnClickListener {
	
	final MySubTeamMembersActivity activity;
	
	MySubTeamMembersRetryListener(MySubTeamMembersActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		this.activity.loadData();
	}

}
