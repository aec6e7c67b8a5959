/*
 * Runs when the delete dialog is confirmed. It puts the user page into its loading state with the
 * list hidden, then posts a DelFriend query for the shown user, and DeleteFriendResultListener
 * receives the reply.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.view.View;

import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.network.query.DelFriend;
import cn.talvirix.sse309.hdd.response.FlagResponse;
import cn.talvirix.sse309.res.DialogFactory;
import cn.talvirix.sse309.view.CustomErrorInfoView;

class DeleteFriendConfirmListener implements DialogFactory.ClickCallback {

	final DeleteFriendClickListener owner;

	DeleteFriendConfirmListener(DeleteFriendClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick() {
		this.owner.activity.errorView.setState(CustomErrorInfoView.ViewState.LOADING);
		this.owner.activity.refreshListView.setVisibility(View.GONE);
		PostQueryTask<FlagResponse> deleteFriendTask = new PostQueryTask<FlagResponse>(
				new DeleteFriendResultListener(this));

		// The user is identified by userInfo.getMemberCount() sent as text, and no login check is
		// made on this path.
		deleteFriendTask.execute(new DelFriend(this.owner.activity.userInfo.getMemberCount() + ""));
	}
}
