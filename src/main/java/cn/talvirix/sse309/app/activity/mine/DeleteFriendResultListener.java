/*
 * Handles the delete-friend reply, reaching the user page through two owner links: first the
 * confirm listener, then the click listener. A non-null reply shows a success or failure toast and
 * reloads the user info. A null reply shows the error state.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.view.View;

import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.response.FlagResponse;
import cn.talvirix.sse309.hdd.util.ToastUtil;
import cn.talvirix.sse309.view.CustomErrorInfoView;

class DeleteFriendResultListener implements PostQueryTask.QueryCallback {

	final DeleteFriendConfirmListener owner;

	DeleteFriendResultListener(DeleteFriendConfirmListener owner) {
		this.owner = owner;
	}

	@Override
	public void onQueryResult(BaseResult result) {
		handleDeleteResult((FlagResponse) result);
	}

	public void handleDeleteResult(FlagResponse result) {
		if (result != null) {
			if (result.getSuccess()) {
				ToastUtil.showToast(this.owner.owner.activity, "删除好友成功！！！");
			}
			else {
				ToastUtil.showToast(this.owner.owner.activity, "删除好友失败！！！");
			}
			// The reload runs after both success and failure, so the page is refreshed whichever
			// way the request went.
			this.owner.owner.activity.loadUserInfo();
		} else {
			// Only this branch checks the two views for null before changing them.
			if(this.owner.owner.activity.errorView != null && this.owner.owner.activity.refreshListView != null) {
				this.owner.owner.activity.errorView.setState(CustomErrorInfoView.ViewState.ERROR);
				this.owner.owner.activity.refreshListView.setVisibility(View.GONE);
			}
		}

	}
}
