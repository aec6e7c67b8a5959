/*
 * Fills NearMemberActivity's list from a MemberListResult. Only a non-null result with result code
 * 1 replaces items with the returned members, redraws them and shows the list. Any other result
 * shows the error state and hides the list.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.view.View;

import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.response.MemberListResult;
import cn.talvirix.sse309.view.CustomErrorInfoView;

class NearMemberResultListener implements PostQueryTask.QueryCallback {
	
	final NearMemberActivity activity;

	NearMemberResultListener(NearMemberActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onQueryResult(BaseResult result) {
		handleNearMembers((MemberListResult) result);
	}

	public void handleNearMembers(MemberListResult result) {
		if (result != null && result.getResultCode() == 1) {
			// Each successful reply replaces the whole list, and nothing is appended.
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
