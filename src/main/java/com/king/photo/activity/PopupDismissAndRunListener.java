package com.king.photo.activity;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 
 * Listener that dismisses the popup window and opens the camera.
 *
 */
class PopupDismissAndRunListener implements OnClickListener{
	final MainActivity mainActivity;
	
	PopupDismissAndRunListener(MainActivity activity){
		mainActivity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// The popup is closed first so it is not left over the screen when the camera opens.
		if(mainActivity.popupWindow.isShowing()) mainActivity.popupWindow.dismiss();
		
		mainActivity.openCamera();
	}
}
