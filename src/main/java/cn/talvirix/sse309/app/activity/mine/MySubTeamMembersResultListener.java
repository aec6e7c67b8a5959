/*
 * Shows the member list in MySubTeamMembersActivity. A non-null result replaces items with its
 * members, redraws through refreshList and shows the list in the success state. A null result
 * shows the error state with the list hidden.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.view.View;

import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.response.TeamMemberResult;
import cn.talvirix.sse309.view.CustomErrorInfoView;

class MySubTeamMembersResultListener implements PostQueryTask.QueryCallback {

	final MySubTeamMembersActivity activity;

	MySubTeamMembersResultListener(MySubTeamMembersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onQueryResult(BaseResult result) {
		handleTeamMembers((TeamMemberResult) result);

	}

	public void handleTeamMembers(TeamMemberResult result) {
		// Unlike the other list handlers here, this one does not check the result code, so any
		// non-null result counts as success.
		if (result != null) {
			this.activity.items.clear();
			this.activity.items.addAll(result.getMembers());

			this.activity.refreshList();

			this.activity.errorView.setState(CustomErrorInfoView.ViewState.SUCCESS);
			this.activity.refreshListView.setVisibility(View.VISIBLE);
		} else {
			this.activity.errorView.setState(CustomErrorInfoView.ViewState.ERROR);
			this.activity.refreshListView.setVisibility(View.GONE);
		}
	}

}
