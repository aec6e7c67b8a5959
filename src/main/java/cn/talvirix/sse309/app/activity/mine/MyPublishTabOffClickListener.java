/*
 * Switches MyPublishActivity to the chat tab. It clears formalHasMore, swaps both button
 * backgrounds, hides the formal list and shows the chat list.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.view.View;

import cn.talvirix.sse309.hdd.R;

class MyPublishTabOffClickListener implements View.OnClickListener {

	final MyPublishActivity activity;

	MyPublishTabOffClickListener(MyPublishActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.formalHasMore = false;
		this.activity.formalButton
				.setBackgroundResource(R.drawable.fragment_forum_decenttwo);
		this.activity.formalRefreshList.setVisibility(View.GONE);
		this.activity.chatButton
				.setBackgroundResource(R.drawable.fragment_forum_freechatone);
		this.activity.chatRefreshList.setVisibility(View.VISIBLE);
		// Clearing chatHasMore before loadChat makes this a one-shot load, so later switches skip
		// loading unless the flag is set again.
		if (this.activity.chatHasMore) {
			this.activity.chatHasMore = false;
			this.activity.loadChat();
		}
	}

}
