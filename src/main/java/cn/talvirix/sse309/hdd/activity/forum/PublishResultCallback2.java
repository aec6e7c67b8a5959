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
        // The send is over whatever the outcome, so the next tap may send again.
        ForumCasualInfoActivity.isSendingComment = false;
        if (response != null && response.getSuccess()) {
            parent.activity.showToast(parent.activity.getResources().getString(R.string.publish_success));
            parent.activity.refreshList.setRefreshing();
            parent.activity.hideKeyboard(parent.activity.commentEdit);
            // On success, reloads with the same flags as a pull-down refresh: refresh on,
            // load-more off, pageIndex 0. showHeader keeps its current value.
            parent.activity.isRefreshing = true;
            parent.activity.isLoadingMore = false;
            parent.activity.pageIndex = 0;
            parent.activity.loadData(parent.activity.showHeader, parent.activity.pageIndex);
        } else {
            // A null response and a false success both show the failure toast.
            parent.activity.showToast(parent.activity.getResources().getString(R.string.publish_fail));
        }
    }
}
