/*
 * Opens UserHomePageActivity for the comment at the given position, passing a "userId" extra read
 * from that comment's getSortOrder value.
 */
package cn.talvirix.sse309.hdd.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.app.activity.mine.UserHomePageActivity;

/**
 * 点击评论者头像时打开其个人主页
 */
class CommentUserClickListener implements View.OnClickListener {
	final ForumCommentAdapter adapter;
	private final int position;

	CommentUserClickListener(final ForumCommentAdapter adapter,
			final int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(final View v) {
		Bundle bundle = new Bundle();
		bundle.putInt("userId", adapter.comments.get(position).getSortOrder());
		Intent intent = new Intent(AppData.getInstance()
				.getApplicationContext(), UserHomePageActivity.class);
		intent.putExtras(bundle);
		// The activity is started from the application context rather than from an activity, which
		// Android only allows when FLAG_ACTIVITY_NEW_TASK is set.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		AppData.getInstance().startActivity(intent);
	}
}
