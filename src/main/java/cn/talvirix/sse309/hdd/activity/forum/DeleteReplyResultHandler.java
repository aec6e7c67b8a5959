/*
 * Applies the reply delete result to the info activity: it shows the server's message, and when
 * the result code is 1 it removes the reply from the list and updates the comment count.
 */
package cn.talvirix.sse309.hdd.activity.forum;

import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.response.SimpleStatusResponse;

class DeleteReplyResultHandler implements PostQueryTask.QueryCallback {
    final DeleteReplyConfirmListener parent;

    private final int position;

    DeleteReplyResultHandler(DeleteReplyConfirmListener parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void onQueryResult(BaseResult result) {
        // The cast requires the DeleteComment request to return a SimpleStatusResponse.
        handleDeleteResult((SimpleStatusResponse) result);
    }

    public void handleDeleteResult(SimpleStatusResponse result) {
        // Any non-null response shows its description; only a successful one removes the row.
        if (result != null) {
            parent.activity.showToast(result.getResultDesp());
            if (result.getResultCode() != 1) {
                return;
            }
            //删除列表中的内容并更新评论数
            parent.activity.replies.remove(position - 2);
            // The adapter is told after the removal so the list redraws without the deleted row.
            parent.activity.commentAdapter.notifyDataSetChanged();
            // The count shown is the list size after removal, e.g. 5 replies become "4".
            parent.activity.commentNum.setText("" + parent.activity.replies.size());
        } else {
            parent.activity.showToast("网络异常");
        }
    }
}
