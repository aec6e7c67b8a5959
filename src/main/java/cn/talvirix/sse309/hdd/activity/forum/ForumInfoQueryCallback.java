/*
 * Applies the feed detail response to ForumFormalInfoActivity. A result code of 1 counts as
 * success; any other code, or a null result, shows the error view and hides the list.
 */
package cn.talvirix.sse309.hdd.activity.forum;

import android.view.View;

import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.response.FeedDetailResponse2;
import cn.talvirix.sse309.hdd.util.ToastUtil;
import cn.talvirix.sse309.view.CustomErrorInfoView;

class ForumInfoQueryCallback implements PostQueryTask.QueryCallback {
	
	final ForumFormalInfoActivity activity;

	ForumInfoQueryCallback(ForumFormalInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onQueryResult(BaseResult result) {
		onForumInfoLoaded((FeedDetailResponse2)result);
	}

	public void onForumInfoLoaded(FeedDetailResponse2 result)
	{
		if (result == null || result.getResultCode() != 1) {
			activity.errorView.setState(CustomErrorInfoView.ViewState.ERROR);
			activity.refreshListView.setVisibility(View.GONE);
			// The server's description is shown only when a response object exists.
			if (result != null) {
				ToastUtil.showToast(activity, result.getResultDesp());
			}
		}
		else {
			activity.errorView.setState(CustomErrorInfoView.ViewState.SUCCESS);
			activity.refreshListView.setVisibility(View.VISIBLE);
			
			// dataStore holds the new response before refreshUI runs.
			activity.dataStore = result;
			activity.refreshUI();
		}
	}
}
