/*
 * Click listener that dismisses the main activity's popup window, calling dismiss only while that
 * window is showing and otherwise doing nothing.
 */
package com.king.photo.activity;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 
 * Listener that dismisses the popup window when clicked.
 *	
 */
class PopupDismissListener implements OnClickListener{
	final MainActivity mainActivity;
	
	PopupDismissListener(MainActivity activity){
		mainActivity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if(mainActivity.popupWindow.isShowing()) mainActivity.popupWindow.dismiss();
	}
}
