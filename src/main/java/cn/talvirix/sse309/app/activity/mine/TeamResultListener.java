/*
 * Loads team data into TeamActivity. A non-null result with result code 1 copies the member count,
 * bonus total and team list, sets isLastPage, redraws through refreshUi and shows the list. Any
 * other result shows the error state and hides the list.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.view.View;

import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.response.TeamListResult;
import cn.talvirix.sse309.view.CustomErrorInfoView;

class TeamResultListener implements PostQueryTask.QueryCallback {

	final TeamActivity activity;

	TeamResultListener(TeamActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onQueryResult(BaseResult result) {
		handleTeamInfo((TeamListResult) result);
	}

	public void handleTeamInfo(TeamListResult result) {
		if (result != null && result.getResultCode() == 1) {
			this.activity.totalMemberCount = result.getTotalMemberCount();
			this.activity.totalBonus = result.getTotalBonus();
			this.activity.teams = result.getTeams();

			// Fewer than 5 teams, for example 3, sets isLastPage to false. Five or more teams, or
			// a null list, sets it to true.
			if (result.getTeams() != null && result.getTeams().size() < 5) {
				this.activity.isLastPage = false;
			} else {
				this.activity.isLastPage = true;
			}

			this.activity.refreshUi();

			this.activity.errorView.setState(CustomErrorInfoView.ViewState.SUCCESS);
			this.activity.refreshListView.setVisibility(View.VISIBLE);
		} else {
			this.activity.errorView.setState(CustomErrorInfoView.ViewState.ERROR);
			this.activity.refreshListView.setVisibility(View.GONE);
		}
	}

}
