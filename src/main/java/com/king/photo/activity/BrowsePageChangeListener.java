package com.king.photo.activity;

import android.support.v4.view.ViewPager;

/**
 * 
 * Listener  to the event that user slide to next picture or pre picture
 *
 */
class BrowsePageChangeListener implements ViewPager.OnPageChangeListener{
	final BrowseSelectedPhotosActivity activity;
	
	
	BrowsePageChangeListener(BrowseSelectedPhotosActivity activity){
		this.activity = activity;
	}
	
	/**
	 * Keeps the activity's currentIndex equal to the page now shown, so later actions apply to the
	 * visible photo.
	 */
	@Override
	public void onPageSelected(int position) {
		//current picture
		activity.currentIndex = position;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
	}
}
