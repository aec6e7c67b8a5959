/*
 * Handles the reply to the add-friend request, reaching the user page through the click listener's
 * activity field. A non-null reply shows a success or failure toast, closes the page and opens
 * AddFriendActivity. A null reply puts the page into its error state with the list hidden.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.view.View;

import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.response.StatusResponse2;
import cn.talvirix.sse309.hdd.util.ToastUtil;
import cn.talvirix.sse309.view.CustomErrorInfoView;

class AddFriendResultListener implements PostQueryTask.QueryCallback {

	final AddFriendRequestClickListener owner;

	AddFriendResultListener(AddFriendRequestClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onQueryResult(BaseResult result) {
		handleFriendRequestResult((StatusResponse2) result);
	}

	public void handleFriendRequestResult(StatusResponse2 result) {
		if (result != null) {

				if (result.getSuccess()) {
					ToastUtil.showToast(this.owner.activity, "请求发送成功！！！");
				} else {
					ToastUtil.showToast(this.owner.activity, "请求发送失败！！！");
				}
				// The page is closed for both a successful and a failed request, so the user
				// always lands on AddFriendActivity.
				this.owner.activity.finish();
				this.owner.activity.openActivity(
						AddFriendActivity.class);
		} else {
			this.owner.activity.errorView
					.setState(CustomErrorInfoView.ViewState.ERROR);
			this.owner.activity.refreshListView.setVisibility(View.GONE);
		}

	}
}
