package com.king.photo.activity;

import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import com.king.photo.R2;

/**
 * The photos of one album (extra EXTRA_ALBUM_INDEX, an index into ShowAllImagesActivity.albums),
 * selected the same way as all photos. A cleared selection elsewhere redraws it.
 */
public class AlbumActivity extends ShowAllImagesActivity {
	public static final String EXTRA_ALBUM_INDEX = "albumIndex";
	private final AlbumChangeReceiver albumChangeReceiver = new AlbumChangeReceiver(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		IntentFilter filter = new IntentFilter("data.broadcast.action");
		if (Build.VERSION.SDK_INT >= 33) {
			registerReceiver(albumChangeReceiver, filter, RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(albumChangeReceiver, filter);
		}
	}

	@Override
	void initViews() {
		super.initViews();
		int index = getIntent().getIntExtra(EXTRA_ALBUM_INDEX, -1);
		if (index >= 0 && index < albums.size()) {
			((TextView) findViewById(R2.IdRes.tv_title)).setText(albums.get(index).albumName);
		}
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(albumChangeReceiver);
		super.onDestroy();
	}
}
