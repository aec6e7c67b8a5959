/*
 * Retry button handler: each click calls loadTeamData on TeamActivity to load the team data again.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.view.View;

class TeamRetryListener implements View.OnClickListener {

	final TeamActivity activity;

	TeamRetryListener(TeamActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.loadTeamData();
	}

}
