/*
 * Starts an add-friend request for the user shown on a UserHomePageActivity. A click puts the page
 * into its loading state and hides the list. If the user is logged in, it then posts an AddFriend
 * query built from userInfo.getMemberCount(), and AddFriendResultListener handles the reply.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.view.View;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.network.query.AddFriend;
import cn.talvirix.sse309.hdd.response.StatusResponse2;
import cn.talvirix.sse309.hdd.util.ToastUtil;
import cn.talvirix.sse309.view.CustomErrorInfoView;

class AddFriendRequestClickListener implements View.OnClickListener {

	final UserHomePageActivity activity;

	AddFriendRequestClickListener(UserHomePageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.errorView.setState(CustomErrorInfoView.ViewState.LOADING);
		this.activity.refreshListView.setVisibility(View.GONE);
		PostQueryTask<StatusResponse2> addFriendTask = new PostQueryTask<StatusResponse2>(
				new AddFriendResultListener(this));
		if (AppData.isLoggedIn()) {
			// Appending an empty string turns the value into text, so 42 is sent as "42".
			addFriendTask.execute(new AddFriend(this.activity.userInfo.getMemberCount() + ""));
		} else {
			ToastUtil.showToast(this.activity, "用户未登录！！！");
			// No request runs to replace the loading state, so the list comes back here.
			this.activity.errorView.setState(CustomErrorInfoView.ViewState.SUCCESS);
			this.activity.refreshListView.setVisibility(View.VISIBLE);
		}

	}
}
