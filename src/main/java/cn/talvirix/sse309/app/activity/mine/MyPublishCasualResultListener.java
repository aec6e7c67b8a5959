/*
 * Fills MyPublishActivity's chat list from a FeedViewListResult. When the result code is 1, it
 * replaces or appends the feeds depending on chatLoadingMore, sets the footer flag and shows the
 * chat list. Otherwise it shows a toast and falls back to the rows stored by CasualPublishDao.
 * Both paths end with updateChatFooter, the success state, and the chat list shown with the formal
 * list hidden.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.view.View;

import cn.talvirix.sse309.hdd.database.CasualPublishDao;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.response.FeedViewListResult;
import cn.talvirix.sse309.hdd.util.ToastUtil;
import cn.talvirix.sse309.view.CustomErrorInfoView;

class MyPublishCasualResultListener implements PostQueryTask.QueryCallback {

	final MyPublishActivity activity;

	MyPublishCasualResultListener(MyPublishActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onQueryResult(BaseResult result) {
		handleCasualList((FeedViewListResult) result);
	}

	public void handleCasualList(FeedViewListResult result) {
		if (result != null && result.getResultCode() == 1) {
			// A pull-down sets chatLoadingMore to false, so the old rows are cleared. A pull-up
			// keeps them and appends the new page.
			if (!this.activity.chatLoadingMore) {
				this.activity.chatItems.clear();
			}
			if (result.getFeeds() != null) {
				this.activity.chatItems.addAll(result.getFeeds());
			}

			// 下拉刷新的结束标识
			if (result.getFeeds() != null) {
				// A page of fewer than 10 feeds, for example 7, clears chatFooterPending. A page
				// of 10 or more sets it, and a null feed list leaves it unchanged.
				if (result.getFeeds().size() < 10) {
					this.activity.chatFooterPending = false;
				} else {
					this.activity.chatFooterPending = true;
				}
			}

			this.activity.updateChatFooter();

			this.activity.errorView.setState(CustomErrorInfoView.ViewState.SUCCESS);
			this.activity.formalRefreshList.setVisibility(View.GONE);
			this.activity.chatRefreshList.setVisibility(View.VISIBLE);
		} else {
			ToastUtil.showToast(this.activity, "网络异常，请检查网络链接！");

			CasualPublishDao casualPublishHelper = new CasualPublishDao(
					this.activity);

			this.activity.chatItems.clear();
			this.activity.chatItems.addAll(casualPublishHelper.findAll());

			this.activity.updateChatFooter();

			this.activity.errorView.setState(CustomErrorInfoView.ViewState.SUCCESS);
			this.activity.formalRefreshList.setVisibility(View.GONE);
			this.activity.chatRefreshList.setVisibility(View.VISIBLE);
		}
	}

}
