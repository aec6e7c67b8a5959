/*
 * Broadcast receiver bound to an AlbumActivity; every broadcast it gets, whatever its action,
 * makes that activity's image adapter redraw its grid.
 */
package com.king.photo.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

//change certain album object's broadcast
class AlbumChangeReceiver extends  BroadcastReceiver {
	final AlbumActivity albumActivity;
	
	AlbumChangeReceiver(AlbumActivity albumActivity){
		this.albumActivity = albumActivity;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		albumActivity.imageAdapter.notifyDataSetChanged();
	}
}
