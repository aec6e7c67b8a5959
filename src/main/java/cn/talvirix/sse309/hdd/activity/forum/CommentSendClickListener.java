/*
 * Sends the typed comment for the current feed. The static isSendingComment flag is shared by
 * every ForumCasualInfoActivity instance and blocks a second send while one is in flight.
 */
package cn.talvirix.sse309.hdd.activity.forum;

import android.text.TextUtils;
import android.view.View;

import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.network.query.AddComment;
import cn.talvirix.sse309.hdd.response.OperationResultResponse;

class CommentSendClickListener implements View.OnClickListener {

    final ForumCasualInfoActivity activity;

    CommentSendClickListener(ForumCasualInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A tap while a send is running only shows a toast and leaves the text box untouched.
        if (ForumCasualInfoActivity.isSendingComment) {
            activity.showToast("正在发送该评论，请不要重复操作");
        } else {
            // Only a completely empty box is rejected; a text of spaces alone passes this check.
            if (TextUtils.isEmpty(activity.commentEdit.getText().toString())) {
                activity.showToast("请先输入评论内容");
            } else {
                // Marked in flight only once a send really starts; PublishResultCallback2 clears it.
                ForumCasualInfoActivity.isSendingComment = true;
                // The callback holds this listener so it can reach the activity when the reply
                // arrives.
                PostQueryTask<OperationResultResponse> addCommentTask = new PostQueryTask<OperationResultResponse>(new PublishResultCallback2(this));

                // URL-encoded, since the form body is sent as typed: '&' or '+' would cut the text.
                ApiRequest apiClient = new AddComment(activity.feedId, 2,
                        ForumFormalPublishActivity.encodeUtf8(activity.commentEdit.getText().toString()));
                addCommentTask.execute(apiClient);

            }
        }
    }
}
