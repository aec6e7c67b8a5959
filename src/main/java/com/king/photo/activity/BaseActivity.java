/*
 * Base for the photo screens. It sets a transparent window, plays custom enter and exit
 * animations, and attaches a SwipeBackLayout so subclasses can allow swipe-to-close.
 */
package com.king.photo.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.king.photo.R2;
import cn.talvirix.sse309.hdd.view.SwipeBackLayout;

public abstract class BaseActivity extends Activity {
	public SwipeBackLayout swipeBackLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Zero as the exit animation means the screen underneath gets no animation of its own.
		overridePendingTransition(R2.AnimRes.activity_ani_enter, 0);
		// ColorDrawable(0) is fully transparent, so whatever lies under the window shows through
		// while swiping.
		getWindow().setBackgroundDrawable(new ColorDrawable(0));

		getWindow().getDecorView().setBackground(null);

		// 这里是滑动返回的关键代码
		swipeBackLayout = (SwipeBackLayout) LayoutInflater.from(this).inflate(R2.LayoutRes.activity_base_swipe_back_layout, null);
		swipeBackLayout.attachToActivity(this);
	}

	protected void openActivity(Class<?> cls) {
		Intent intent = new Intent();
		intent.setClass(this, cls);
		startActivity(intent);
	}

	protected void openActivity(Class<?> cls, Bundle data) {
		Intent intent = new Intent();
		intent.setClass(this, cls);
		intent.putExtras(data);
		startActivity(intent);
	}

	protected Bundle getIntentExtras() {
		return getIntent().getExtras();
	}

	protected String getStringRes(int resId) {
		return getResources().getString(resId);
	}

	public void setSwipeGestureEnabled(boolean enabled) {
		// swipeBackLayout is only assigned in onCreate, so this has to be called after
		// super.onCreate has run.
		swipeBackLayout.setEnableGesture(enabled);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The default Activity.onBackPressed calls finish(), which sets this same transition, and
		// this call then sets it again.
		overridePendingTransition(0, R2.AnimRes.activity_ani_exist);
	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(0, R2.AnimRes.activity_ani_exist);
	}
}
