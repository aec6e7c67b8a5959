/*
 * Receives the reply to the friend request sent by AddUserClickListener. A reply shows a success
 * or failure toast and then reloads the friend list. A null reply instead puts the error view into
 * its error state and keeps the list hidden.
 */
package cn.talvirix.sse309.hdd.adapter;

import android.view.View;

import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.response.BoolResult;
import cn.talvirix.sse309.hdd.util.ToastUtil;
import cn.talvirix.sse309.view.CustomErrorInfoView;

class AddUserResultListener implements PostQueryTask.QueryCallback {
	final AddUserClickListener listener;

	AddUserResultListener(AddUserClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onQueryResult(BaseResult result) {
		// The cast expects the task to deliver a BoolResult, and any other result type throws
		// here. A null result passes the cast and reaches the error branch below.
		handleResult((BoolResult) result);
	}

	public void handleResult(BoolResult result) {
		BoolResult ur = result;
		if (ur != null) {
			if (ur.getSuccess()) {
				// 添加成功提示信息
				ToastUtil.showToast(listener.holder.activity, "添加用户成功！！！");
			} else {
				// 添加失败提示信息
				ToastUtil.showToast(listener.holder.activity, "添加用户失败！！！");
			}
			listener.holder.activity.loadFriends();
		} else {
			listener.holder.activity.errorView.setState(CustomErrorInfoView.ViewState.ERROR);
			listener.holder.activity.resultList.setVisibility(View.GONE);
		}
	}
}
