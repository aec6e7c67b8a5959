/*
 * Runs when the user confirms deleting a comment and starts the delete request. The comment id
 * goes to the server, while the list position is kept only for DeleteCommentCallback to remove the
 * matching row afterwards.
 */
package cn.talvirix.sse309.hdd.activity.forum;

import cn.talvirix.sse309.res.DialogFactory;
import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.network.query.DeleteComment;
import cn.talvirix.sse309.hdd.response.SimpleStatusResponse;

class DeleteCommentConfirmListener implements DialogFactory.ClickCallback {

    final ForumCasualInfoActivity activity;
    private final int commentId;
    private final int position;

    DeleteCommentConfirmListener(ForumCasualInfoActivity activity, int commentId, int position) {
        this.activity = activity;
        this.commentId = commentId;
        this.position = position;
    }

    @Override
    public void onClick() {
        PostQueryTask<SimpleStatusResponse> deleteCommentTask = new PostQueryTask<>(
                new DeleteCommentCallback(this, position));
        // The request carries only commentId.
        ApiRequest apiClient = new DeleteComment(commentId);
        deleteCommentTask.execute(apiClient);
    }
}
