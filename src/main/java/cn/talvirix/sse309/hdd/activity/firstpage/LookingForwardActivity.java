/*
 * Static page that only loads the activity_looking_forward layout and sets its title; it has no
 * data or listeners.
 */
package cn.talvirix.sse309.hdd.activity.firstpage;

import android.os.Bundle;

import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.activity.BaseActivity;

/**
 * 我的礼包页面
 */
public class LookingForwardActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_looking_forward);
		getTitleTextView().setText("我的礼包");
	}

	@Override
	public String getPageName() {
		return null;
	}

}
