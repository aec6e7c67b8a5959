/*
 * Handles clicks on a user portrait in ForumInfoListAdapter by opening that user's home page. It
 * keeps the adapter and a row position. On click it reads the item at that position from the
 * adapter's list and starts UserHomePageActivity with a "userId" extra.
 */
package cn.talvirix.sse309.hdd.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.app.activity.mine.UserHomePageActivity;

/**
 * 点击用户头像回调，打开该用户的主页
 */
class UserHomeClickListener implements View.OnClickListener {

	private final int position;
	final ForumInfoListAdapter adapter;

	UserHomeClickListener(ForumInfoListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		// The item is read when the click happens, not when the row is bound, and its sort order
		// value is passed as the user id.
		bundle.putInt("userId", adapter.items.get(position).getSortOrder());
		Intent intent = new Intent(AppData.getInstance()
				.getApplicationContext(), UserHomePageActivity.class);
		intent.putExtras(bundle);
		// The activity is started through AppData rather than from an Activity, so the intent
		// carries FLAG_ACTIVITY_NEW_TASK.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		AppData.getInstance().startActivity(intent);
	}

}
