/*
 * Click handler on TeamActivity that opens TeamBonusDeclareActivity with no extras.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.view.View;

class TeamBonusClickListener implements View.OnClickListener {
	
	final TeamActivity activity;
	
	TeamBonusClickListener(TeamActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		this.activity.openActivity(TeamBonusDeclareActivity.class);
	}

}
