/*
 * Opens BrowseImageActivity for a tapped photo-wall cell, passing every thumbnail URL as
 * "imagesPath" and the tapped index as "position".
 */
package cn.talvirix.sse309.hdd.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

class PhotosWallItemClickListener
		implements AdapterView.OnItemClickListener {

	final PhotosWallActivity activity;

	PhotosWallItemClickListener(PhotosWallActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Bundle bundle = new Bundle();
		// The cast needs thumbnailUrls to be an ArrayList at runtime, because putSerializable
		// takes a Serializable value.
		bundle.putSerializable("imagesPath", (ArrayList) activity.thumbnailUrls);
		bundle.putInt("position", position);
		activity.openActivity(BrowseImageActivity.class, bundle);
	}

}
