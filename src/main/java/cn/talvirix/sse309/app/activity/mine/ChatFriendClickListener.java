package cn.talvirix.sse309.app.activity.mine;

import android.os.Bundle;
import android.view.View;

import cn.talvirix.sse309.hdd.thirdpart.huanxin.MyChatActivity;

class ChatFriendClickListener implements View.OnClickListener {
	final UserHomePageActivity activity;

	ChatFriendClickListener(UserHomePageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Bundle b = new Bundle();
		// Both values are passed as strings. The concatenation turns a null nickname into the text
		// "null".
		b.putString("userId", this.activity.userInfo.getUserId()+"");
		b.putString("userNick", this.activity.userInfo.getNickname()+"");
		this.activity.openActivity(MyChatActivity.class, b);
	}
}
