package cn.talvirix.sse309.hdd.activity.forum;

import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.response.OperationResultResponse;

/**
 * Handles the add-comment result sent by CommentSendClickListener.
 */
class PublishResultCallback2 implements PostQueryTask.QueryCallback {

    final CommentSendClickListener parent;

    PublishResultCallback2(CommentSendClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onQueryResult(BaseResult result) {
        handlePublishResult((OperationResultResponse) result);
    }

    public void handlePublishResult(OperationResultResponse response) {
        if (response != null && response.getSuccess()) {
            ForumCasualInfoActivity.showToast(parent.activity, parent.activity.getResources().getString(R.string.publish_success));
            parent.activity.pullRefreshListView.setRefreshing();
            ForumCasualInfoActivity.hideCommentInput(parent.activity, parent.activity.commentEditText);
            // On success, reloads with the same flags as a pull-down refresh: refresh on,
            // load-more off, lastCommentId 0. startIndex keeps its current value.
            parent.activity.isRefreshing = true;
            parent.activity.isLoadingMore = false;
            parent.activity.lastCommentId = 0;
            ForumCasualInfoActivity.loadData(parent.activity, parent.activity.startIndex, parent.activity.lastCommentId);
        } else {
            // A null response and a false success both show the failure toast.
            ForumCasualInfoActivity.showToast(parent.activity, parent.activity.getResources().getString(R.string.publish_fail));
        }
    }
}
