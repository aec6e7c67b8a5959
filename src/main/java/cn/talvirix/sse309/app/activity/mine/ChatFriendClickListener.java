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
		// Both values are passed as strings: the user id the page was loaded for, and the name shown.
		b.putString("userId", this.activity.userInfo.getMemberCount()+"");
		b.putString("userNick", this.activity.userInfo.getTeamName()+"");
		this.activity.openActivity(MyChatActivity.class, b);
	}
}
