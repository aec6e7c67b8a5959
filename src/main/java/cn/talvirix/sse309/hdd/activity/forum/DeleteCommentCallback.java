/*
 * Applies the server's answer to a comment deletion on the feed screen, keeping the local list,
 * the adapter and the count label in step.
 */
package cn.talvirix.sse309.hdd.activity.forum;

import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.response.SimpleStatusResponse;

class DeleteCommentCallback implements PostQueryTask.QueryCallback {

    final DeleteCommentConfirmListener parent;
    private final int position;

    DeleteCommentCallback(DeleteCommentConfirmListener parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void onQueryResult(BaseResult result) {
        handleDeleteResult((SimpleStatusResponse) result);
    }

    public void handleDeleteResult(SimpleStatusResponse response) {
        // Any non-null response shows its message; only a successful one removes the row. A null
        // response is treated as a network error.
        if (response != null) {
            parent.activity.showToast(response.getResultDesp());
            if (response.getResultCode() != 1) {
                return;
            }
            // position is the list row, two ahead of the comments index, so row 5 removes
            // comments[3]. The adapter and the count are refreshed after that.
            parent.activity.comments.remove(position - 2);
            parent.activity.commentAdapter.notifyDataSetChanged();
            // The label shows the size of the local list, not a count from the server.
            parent.activity.commentCountView.setText(parent.activity.comments.size() + "");
        } else {
            parent.activity.showToast("网络异常");
        }
    }
}
