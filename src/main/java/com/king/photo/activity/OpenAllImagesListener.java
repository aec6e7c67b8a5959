/*
 * Click listener for the main activity that first closes its popup window if the popup is showing,
 * then starts ShowAllImagesActivity from the main activity.
 */
package com.king.photo.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * 
 * Listener to open all images 
 *
 */
class OpenAllImagesListener implements OnClickListener{
	final MainActivity mainActivity;
	
	OpenAllImagesListener(MainActivity activity){
		mainActivity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if(mainActivity.popupWindow.isShowing()) mainActivity.popupWindow.dismiss();

		Intent albumsIntent = new Intent(mainActivity, ShowAllImagesActivity.class);
		mainActivity.startActivity(albumsIntent);
	}
}
