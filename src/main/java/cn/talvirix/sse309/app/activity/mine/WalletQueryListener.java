/*
 * Shows the result of a wallet query. On success it stores the result on the activity, where
 * showWalletInfo reads it, then shows the page. On failure it shows the error bar and hides the
 * page.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.view.View;

import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.response.SalaryResult;
import cn.talvirix.sse309.view.CustomErrorInfoView.ViewState;

/**
 * 查询结果监听类
 */
class WalletQueryListener implements PostQueryTask.QueryCallback {

	final WalletActivity activity;

	WalletQueryListener(WalletActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onQueryResult(BaseResult result) {
		onWalletLoaded((SalaryResult) result);
	}

	public void onWalletLoaded(SalaryResult result) {
		// Success is code 1; a null result or any other code takes the error branch.
		if (result != null && result.getCode() == 1) {
			activity.walletInfo = result;
			activity.showWalletInfo();
			// 显示加载成功提示条
			activity.errorView.setState(ViewState.SUCCESS);
			// 显示内容
			activity.pageLayout.setVisibility(View.VISIBLE);
		} else {
			// 显示加载错误提示条
			activity.errorView.setState(ViewState.ERROR);
			// 隐藏内容
			activity.pageLayout.setVisibility(View.GONE);
		}
		// Runs on both branches, so the progress dialog closes whenever a result arrives.
		activity.dismissProgressDialog();
	}
}
