/*
 * Opens MySubTeamMembersActivity for a tapped team row, passing that team's contact name under the
 * key teamLevel.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class TeamLevelItemClickListener implements AdapterView.OnItemClickListener {

	final TeamActivity activity;

	TeamLevelItemClickListener(TeamActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Bundle bundle = new Bundle();
		// Rows are offset by two, so position 2 reads teams at index 0.
		bundle.putString("teamLevel", this.activity.teams.get(position - 2)
				.getContactName());
		this.activity.openActivity(MySubTeamMembersActivity.class, bundle);
	}

}
