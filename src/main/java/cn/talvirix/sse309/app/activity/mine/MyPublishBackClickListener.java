/*
 * Back button handler for MyPublishActivity: each click closes the activity with finish.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.view.View;

class MyPublishBackClickListener implements View.OnClickListener {
	
	final MyPublishActivity activity;
	
	MyPublishBackClickListener(MyPublishActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		this.activity.finish();
	}

}
