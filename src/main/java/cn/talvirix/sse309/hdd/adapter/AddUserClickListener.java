package cn.talvirix.sse309.hdd.adapter;

import android.view.View;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.network.query.AcceptFriendQuery;
import cn.talvirix.sse309.hdd.util.ToastUtil;
import cn.talvirix.sse309.view.CustomErrorInfoView;

/**
 * The row position is captured when the listener is created, so the friends list must still hold
 * that entry when the click arrives.
 */
class AddUserClickListener implements View.OnClickListener {
	private final int position;
	final AddFriendAdapter holder;

	AddUserClickListener(AddFriendAdapter holder, int position) {
		this.holder = holder;
		this.position = position;
	}

	@Override
	public void onClick(View v) {

		// The loading state shown here is replaced by AddUserResultListener once the request
		// returns, or below when no request is sent.
		holder.activity.errorView
				.setState(CustomErrorInfoView.ViewState.LOADING);
		holder.activity.resultList.setVisibility(View.GONE);
		// 访问后台添加用户
		PostQueryTask mUserProfileTask = new PostQueryTask(new AddUserResultListener(this));// 回调,可以处理返回的结果
		if (AppData.isLoggedIn()) {
			mUserProfileTask.execute(new ApiRequest[] { new AcceptFriendQuery(String.valueOf(holder.friends.get(position)
					.getAccountId())) });

		} else {
			ToastUtil.showToast(holder.activity, "您尚未登录，请登录！");
			// No request runs to replace the loading state, so the list comes back here.
			holder.activity.errorView.setState(CustomErrorInfoView.ViewState.SUCCESS);
			holder.activity.resultList.setVisibility(View.VISIBLE);
		}
	}
}
