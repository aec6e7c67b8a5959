/*
 * Static placeholder page that loads the activity_not_open layout and sets its title, with no data
 * or listeners.
 */
package cn.talvirix.sse309.hdd.activity.firstpage;

import android.os.Bundle;

import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.activity.BaseActivity;

/**
 * 暂未开通页面
 */
public class NotOpenActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_not_open);
		getTitleTextView().setText("暂未开通");
	}

	@Override
	public String getPageName() {
		return null;
	}

}
