/*
 * Click handler for the comment send button. The static ForumFormalInfoActivity.sReloadFlag works
 * as a single in-flight guard. It is set before validation, reset on each early return, and
 * cleared by CommentPublishCallback once the response arrives.
 */
package cn.talvirix.sse309.hdd.activity.forum;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.network.query.AddComment;
import cn.talvirix.sse309.hdd.response.OperationResultResponse;

class CommentSubmitClickListener implements View.OnClickListener {
	
	final ForumFormalInfoActivity activity;
	CommentSubmitClickListener(ForumFormalInfoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (ForumFormalInfoActivity.sReloadFlag) {
			activity.showToast("正在发送该评论，请不要重复操作");
		} else {
			ForumFormalInfoActivity.sReloadFlag = true;
			// isEmpty does not trim, so text made only of spaces is still sent.
			if (TextUtils.isEmpty(activity.commentEditText.getText().toString())) {
				activity.showToast("请先输入评论内容");
				ForumFormalInfoActivity.sReloadFlag = false;
				return;
			}
			if (!AppData.userSession.isLoggedIn()) {
				activity.showToast("您还未登录，不能评论");
				ForumFormalInfoActivity.sReloadFlag = false;
				return;
			}

			PostQueryTask<OperationResultResponse> task = new PostQueryTask<OperationResultResponse>(
					new CommentPublishCallback(this));
			// URL-encoded, since the form body is sent as typed: '&' or '+' would cut the text.
			task.execute(new AddComment(activity.feedId, 1,
					ForumFormalPublishActivity.encodeUtf8(activity.commentEditText.getText().toString())));
			// Greyed while the request is pending; CommentPublishCallback restores the colour.
			activity.commentSendButton.setTextColor(Color.LTGRAY);
		}

	}

}
