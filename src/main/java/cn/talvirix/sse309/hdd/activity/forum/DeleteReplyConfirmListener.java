/*
 * Runs when the user confirms deleting a reply: it sends a delete request for the reply's id and
 * passes the list position on to DeleteReplyResultHandler.
 */
package cn.talvirix.sse309.hdd.activity.forum;

import cn.talvirix.sse309.res.DialogFactory;
import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.network.query.DeleteComment;

class DeleteReplyConfirmListener implements DialogFactory.ClickCallback {

    final ForumFormalInfoActivity activity;

    private final int postId;

    /**
     * List row position, not a reply index; the result handler subtracts 2 to reach the reply.
     */
    private final int position;

    DeleteReplyConfirmListener(ForumFormalInfoActivity activity, int postId, int position) {
        this.activity = activity;
        this.postId = postId;
        this.position = position;
    }

    @Override
    public void onClick() {
        new PostQueryTask<>(new DeleteReplyResultHandler(this, position))
                .execute(new ApiRequest[]{new DeleteComment(postId)});
    }
}
