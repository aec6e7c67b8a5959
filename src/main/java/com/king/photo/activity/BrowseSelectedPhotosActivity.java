/*
 * Pages through the shared selected photos with zoomable views, one page per photo. The delete
 * button removes the current photo from both the shared list and the pager, the albums button
 * opens the album list, and the finish button shows "count/max" and closes the screen.
 */
package com.king.photo.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;

import com.king.photo.R2;
import com.king.photo.adapter.CustomPagerAdapter;
import com.king.photo.model.ImageItem;
import com.king.photo.model.SelectedPhotos;
import cn.talvirix.sse309.hdd.view.MyViewPager;

import cn.talvirix.sse309.hdd.view.ZoomImageView;

import java.util.ArrayList;

public class BrowseSelectedPhotosActivity extends BaseActivity {
	public static final String EXTRA_IMAGE_INDEX = "imageIndex";
	private MyViewPager viewPager;
	private CustomPagerAdapter pagerAdapter;
	/**
	 * Package-private; its value is the index that DeleteClickListener removes from both lists.
	 */
	int currentIndex = 0;
	/**
	 * Created only inside the loop of createPageViews, so it stays null when no photo is selected.
	 */
	private ArrayList<View> pageViews = null;
	private ViewPager.OnPageChangeListener pageChangeListener = new BrowsePageChangeListener(this);
	private Button finishButton;
	private Button albumsButton;
	private Button cancelButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R2.LayoutRes.activity_browse_images);

		// The order matters: the pages must exist before initViews hands them to the adapter, and
		// the buttons must be found before listeners are set and the label updated.
		createPageViews();
		initViews();
		setListeners();
		updateFinishButton();
	}

	private void createPageViews() {
		for (ImageItem ti : SelectedPhotos.selectedPhotos) {
			if (pageViews == null) {
				pageViews = new ArrayList<View>();
			}
			ZoomImageView button = new ZoomImageView(BrowseSelectedPhotosActivity.this);
			button.setBackgroundColor(0xff000000);
			// getBitmap decodes from the item's path when no usable bitmap is cached.
			button.setImageBitmap(ti.getBitmap());
			button.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			pageViews.add(button);
		}
	}

	private void initViews() {
		albumsButton = (Button) findViewById(R2.IdRes.btn_albums2);
		finishButton = (Button) findViewById(R2.IdRes.btn_finish);
		viewPager = (MyViewPager) findViewById(R2.IdRes.fvp_zoom);
		pagerAdapter = new CustomPagerAdapter(pageViews);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setPageMargin(getResources().getDimensionPixelOffset(R2.DimenRes.divide_margin));

		// Defaults to the first page when the intent carries no index.
		currentIndex = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
		viewPager.setCurrentItem(currentIndex);

		cancelButton = (Button) findViewById(R2.IdRes.btn_cancel2);
	}

	private void setListeners() {
		albumsButton.setOnClickListener(new OpenAlbumsListener());
		cancelButton.setOnClickListener(new DeleteClickListener());
		viewPager.setOnPageChangeListener(pageChangeListener);
		finishButton.setOnClickListener(new BackClickListener());
	}

	public void updateFinishButton() {
		// For example, with 3 photos and maxCount 9 the label is the finish text followed by
		// "(3/9)", and the button shows as pressed, clickable and white.
		if (SelectedPhotos.selectedPhotos.size() > 0) {
			finishButton.setText(getString(R2.StringRes.finish) + "(" + SelectedPhotos.selectedPhotos.size() + "/"
					+ SelectedPhotos.maxCount + ")");
			finishButton.setPressed(true);
			finishButton.setClickable(true);
			finishButton.setTextColor(Color.WHITE);
		} else {
			finishButton.setPressed(false);
			finishButton.setClickable(false);
			finishButton.setTextColor(Color.parseColor("#E1E0DE"));
		}
	}

	private class OpenAlbumsListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(BrowseSelectedPhotosActivity.this, AllAlbumsActivity.class);
			startActivity(intent);
		}
	}

	private class DeleteClickListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			// On the last remaining photo, the whole selection is cleared and the screen closes,
			// since no page would be left.
			if (pageViews.size() == 1) {
				SelectedPhotos.selectedPhotos.clear();
				SelectedPhotos.selectedIndex = 0;
				finishButton.setText(getString(R2.StringRes.finish) + "(" + SelectedPhotos.selectedPhotos.size() + "/"
						+ SelectedPhotos.maxCount + ")");
				finish();
			} else {
				// The same index is removed from the shared list and from pageViews so the two
				// stay aligned; for example, 3 photos with currentIndex 1 leave 2 photos and the
				// label "(2/9)".
				SelectedPhotos.selectedPhotos.remove(currentIndex);
				SelectedPhotos.selectedIndex--;
				// Detaching the old pages before handing the shortened list to the adapter keeps
				// removed views out of the pager.
				viewPager.removeAllViews();
				pageViews.remove(currentIndex);
				pagerAdapter.setViews(pageViews);
				finishButton.setText(getString(R2.StringRes.finish) + "(" + SelectedPhotos.selectedPhotos.size() + "/"
						+ SelectedPhotos.maxCount + ")");
				pagerAdapter.notifyDataSetChanged();
			}
		}
	}

	private class BackClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			finish();
		}
	}
}
