/*
 * Sets the photo-wall cell width once the grid has been laid out, then removes itself from the
 * view tree.
 */
package cn.talvirix.sse309.hdd.activity;

import android.view.ViewTreeObserver;

class PhotosWallLayoutListener
		implements ViewTreeObserver.OnGlobalLayoutListener {

	final PhotosWallActivity activity;

	PhotosWallLayoutListener(PhotosWallActivity activity) {
		this.activity = activity;
	}

	@Override
	@SuppressWarnings("deprecation")
	public void onGlobalLayout() {
		int columnSpace = (int) Math.floor(activity.photoWall
				.getWidth() / (activity.thumbnailSize + activity.thumbnailSpacing));
		// While the grid still has zero width, no column fits, so the listener stays registered
		// and tries again on the next layout pass.
		if (columnSpace > 0) {
			int itemWidth = activity.photoWall
					.getWidth() / columnSpace - activity.thumbnailSpacing;
			activity.photoAdapter.setItemWidth(itemWidth);
			activity.photoWall
					.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		}
	}

}
