/*
 * Shows the result of a user home-page query in one of three ways. Full success stores the user,
 * replaces the goods list and binds that user's data. A result with a failure code still shows the
 * page, filled with the logged-in user's own information. A missing result shows the error bar.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.view.View;

import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.response.UserDetailResponse;
import cn.talvirix.sse309.hdd.util.ToastUtil;
import cn.talvirix.sse309.view.CustomErrorInfoView.ViewState;

/**
 * 查询结果监听类
 */
class UserHomePageQueryListener implements PostQueryTask.QueryCallback {

	final UserHomePageActivity activity;

	UserHomePageQueryListener(UserHomePageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onQueryResult(BaseResult result) {
		// This cast throws if a query with any other result type reports here.
		onUserHomeLoaded((UserDetailResponse) result);
	}

	public void onUserHomeLoaded(UserDetailResponse result) {
		// Result code 1 means success; the data list is cleared first so it is replaced, not
		// appended to.
		if (result != null && result.getResultCode() == 1) { // 个人数据加载成功
			activity.userInfo = result.getUser();
			activity.dataList.clear();
			activity.dataList.addAll(result.getCompleteGoods());
			activity.bindUserInfo();
			// 显示加载成功提示条
			activity.errorView.setState(ViewState.SUCCESS);
			// 显示内容
			activity.refreshListView.setVisibility(View.VISIBLE);
		} else if (result != null) { // 个人数据加载失败
			// The server's description is shown as a toast, and the page still counts as loaded.
			ToastUtil.showToast(activity, result.getResultDesp());
			activity.bindSelfInfo();
			// 显示加载成功提示条
			activity.errorView.setState(ViewState.SUCCESS);
			// 显示内容
			activity.refreshListView.setVisibility(View.VISIBLE);
		} else if (activity.errorView != null && activity.refreshListView != null) { // 查询错误
			// 显示加载错误提示条
			activity.errorView.setState(ViewState.ERROR);
			// 隐藏内容
			activity.refreshListView.setVisibility(View.GONE);
		}
	}
}
