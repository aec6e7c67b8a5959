/*
 * Switches MyPublishActivity back to the formal tab. It sets formalHasMore, swaps both button
 * backgrounds and shows the formal list with the chat list hidden. Unlike the chat-tab handler, it
 * starts no load.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.view.View;

import cn.talvirix.sse309.hdd.R;

class MyPublishTabOnClickListener implements View.OnClickListener {

	final MyPublishActivity activity;

	MyPublishTabOnClickListener(MyPublishActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.formalHasMore = true;
		this.activity.formalButton
				.setBackgroundResource(R.drawable.fragment_forum_decentone);
		this.activity.formalRefreshList.setVisibility(View.VISIBLE);
		this.activity.chatButton
				.setBackgroundResource(R.drawable.fragment_forum_freechattwo);
		this.activity.chatRefreshList.setVisibility(View.GONE);
	}

}
