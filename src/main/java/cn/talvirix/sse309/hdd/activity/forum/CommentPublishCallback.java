/*
 * Handles the response to a comment sent by CommentSubmitClickListener, working on that listener's
 * ForumFormalInfoActivity. It always restores the send button colour and clears sReloadFlag, so
 * another comment can be sent even after a failure. On success it hides the input and reloads the
 * discussion from offset 0; a null or failed result only shows the failure toast.
 */
package cn.talvirix.sse309.hdd.activity.forum;

import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.response.OperationResultResponse;

class CommentPublishCallback implements PostQueryTask.QueryCallback {
	
	final CommentSubmitClickListener clickListener;

	CommentPublishCallback(CommentSubmitClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onQueryResult(BaseResult result) {
		// A result of any other type throws ClassCastException here; null passes through to the
		// check.
		onCommentPublished((OperationResultResponse)result);
	}

	public void onCommentPublished(OperationResultResponse result) {
		clickListener.activity.commentSendButton.setTextColor(0xFFFF8000);
		ForumFormalInfoActivity.sReloadFlag = false;
		if (result != null && result.getSuccess()) {
			clickListener.activity.showToast(clickListener.activity.getResources().getString(R.string.publish_success));
			clickListener.activity.refreshListView.setRefreshing();
			// refresh discuss data
			clickListener.activity.hideCommentInput(clickListener.activity.commentEditText);
			clickListener.activity.loading = true;
			clickListener.activity.refreshing = false;
			clickListener.activity.pageOffset = 0;
			clickListener.activity.loadData(1, clickListener.activity.feedId, clickListener.activity.firstLoad, clickListener.activity.pageOffset);
		} else {
			clickListener.activity.showToast(clickListener.activity.getResources().getString(R.string.publish_fail));
		}
	}
}
