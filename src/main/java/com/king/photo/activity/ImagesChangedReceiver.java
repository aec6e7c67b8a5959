/*
 * Broadcast receiver bound to a ShowAllImagesActivity; each broadcast it receives, whatever its
 * action, calls notifyDataSetChanged on that activity's image adapter so the grid redraws.
 */
package com.king.photo.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

//receive change all album images object's broadcast
class ImagesChangedReceiver extends BroadcastReceiver{
	final ShowAllImagesActivity activity;
	
	ImagesChangedReceiver(ShowAllImagesActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		activity.imageAdapter.notifyDataSetChanged();
	}
	
}
