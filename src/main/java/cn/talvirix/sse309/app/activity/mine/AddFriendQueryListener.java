/*
 * Shows the result of a friend-list query on the add-friend screen. On success it refills the
 * activity's shared users list and shows the list; otherwise it shows the error bar and hides the
 * list.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.view.View;

import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.response.FriendListResult;
import cn.talvirix.sse309.view.CustomErrorInfoView.ViewState;

/**
 * 查询结果监听类
 */
class AddFriendQueryListener implements PostQueryTask.QueryCallback {

	final AddFriendActivity activity;

	AddFriendQueryListener(AddFriendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onQueryResult(BaseResult result) {
		// This cast throws if a query with any other result type reports here, so register this
		// callback only for friend-list queries.
		onFriendListLoaded((FriendListResult) result);
	}

	public void onFriendListLoaded(FriendListResult result) {
		if (result != null && result.getResultCode() == 1) {
			// Clearing first makes each successful load replace the list rather than append to it.
			activity.users.clear();
			activity.users.addAll(result.getFriends());
			activity.updateListVisibility();
			// 显示加载成功提示条
			activity.errorView.setState(ViewState.SUCCESS);
			// 显示内容
			activity.resultList.setVisibility(View.VISIBLE);
		} else {
			// 显示加载错误提示条
			activity.errorView.setState(ViewState.ERROR);
			// 隐藏内容
			activity.resultList.setVisibility(View.GONE);
		}
	}
}
