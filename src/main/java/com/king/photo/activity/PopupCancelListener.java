/*
 * Click listener that hides the main activity's popup window; the isShowing check makes a click
 * while the popup is already hidden do nothing.
 */
package com.king.photo.activity;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 
 * Listener that dismisses the popup window when clicked.
 *
 */
class PopupCancelListener implements OnClickListener{
	final MainActivity mainActivity;
	
	PopupCancelListener(MainActivity mainActivity){
		this.mainActivity = mainActivity;
	}
	
	@Override
	public void onClick(View v) {
		if(mainActivity.popupWindow.isShowing()) mainActivity.popupWindow.dismiss();
	}
}
