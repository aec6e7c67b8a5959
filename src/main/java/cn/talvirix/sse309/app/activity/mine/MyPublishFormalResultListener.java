/*
 * Fills MyPublishActivity's formal list from a FeedListResult. When the result code is 1, it
 * replaces or appends the feeds depending on formalLoadingMore, sets the footer flag and shows the
 * formal list. Otherwise it shows a toast and falls back to the rows stored by FormalPublishDao.
 * Both paths end with updateFormalFooter, the success state, and the formal list shown with the
 * chat list hidden.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.view.View;

import cn.talvirix.sse309.hdd.database.FormalPublishDao;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.response.FeedListResult;
import cn.talvirix.sse309.hdd.util.ToastUtil;
import cn.talvirix.sse309.view.CustomErrorInfoView;

class MyPublishFormalResultListener implements PostQueryTask.QueryCallback {

	final MyPublishActivity activity;

	MyPublishFormalResultListener(MyPublishActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onQueryResult(BaseResult result) {
		handleFormalList((FeedListResult) result);
	}

	public void handleFormalList(FeedListResult result) {
		if (result != null && result.getResultCode() == 1) {
			// A pull-down sets formalLoadingMore to false, so the old rows are cleared. A pull-up
			// keeps them and appends the new page.
			if (!this.activity.formalLoadingMore) {
				this.activity.formalItems.clear();

			}
			if (result.getFeeds() != null) {
				this.activity.formalItems.addAll(result.getFeeds());
			}

			// 下拉刷新的结束标识
			if (result.getFeeds() != null) {
				// A page of fewer than 10 feeds, for example 7, clears formalFooterPending. A page
				// of 10 or more sets it, and a null feed list leaves it unchanged.
				if (result.getFeeds().size() < 10) {
					this.activity.formalFooterPending = false;
				} else {
					this.activity.formalFooterPending = true;
				}
			}

			this.activity.updateFormalFooter();

			this.activity.errorView.setState(CustomErrorInfoView.ViewState.SUCCESS);
			this.activity.formalRefreshList.setVisibility(View.VISIBLE);
			this.activity.chatRefreshList.setVisibility(View.GONE);
		} else {
			ToastUtil.showToast(this.activity, "网络异常，请检查网络链接！");

			FormalPublishDao formalPublishHelper = new FormalPublishDao(
					this.activity);

			this.activity.formalItems.clear();
			this.activity.formalItems.addAll(formalPublishHelper.findAll());

			this.activity.updateFormalFooter();

			this.activity.errorView.setState(CustomErrorInfoView.ViewState.SUCCESS);
			this.activity.formalRefreshList.setVisibility(View.VISIBLE);
			this.activity.chatRefreshList.setVisibility(View.GONE);
		}
	}

}
