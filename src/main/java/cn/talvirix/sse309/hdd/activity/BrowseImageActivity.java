/*
 * Shows a swipeable pager of images whose URLs and starting index arrive in the intent extras.
 * Every page is instantiated at once with a placeholder, and loadImage fills it from the disk
 * cache or, failing that, queues a Volley request. Cache hits are stored in loadedBitmaps and
 * counted, and the progress bar is hidden once every slot is filled. onPageSelected keeps
 * currentPage and the n/total indicator in step with the visible page.
 */
package cn.talvirix.sse309.hdd.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.Volley;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.cache.DiskImageCache;
import cn.talvirix.sse309.hdd.view.BitmapZoomView;
import cn.talvirix.sse309.hdd.view.MyViewPager;
import cn.talvirix.sse309.view.CustomProgressBar;

import java.util.ArrayList;

public class BrowseImageActivity extends Activity
		implements ViewPager.OnPageChangeListener {
	public static final String EXTRA_IMAGES_PATH = "imagesPath";
	public static final String EXTRA_POSITION = "position";

	private DiskImageCache imageCache;
	private RequestQueue requestQueue;

	private MyViewPager viewPager;
	private ImagePagerAdapter imageAdapter;
	private TextView pageIndicator;
	CustomProgressBar loadingProgressBar;
	Bitmap lastBitmap;
	ArrayList<String> imagePaths;
	Bitmap[] loadedBitmaps;
	private int startPosition;

	int currentPage;

	private Button saveButton;
	int loadedCount = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		setContentView(R.layout.activity_browse_image);
		requestQueue = Volley.newRequestQueue(AppData.getInstance());
		imageCache = DiskImageCache.getInstance();

		viewPager = (MyViewPager) findViewById(R.id.view_pager);
		pageIndicator = (TextView) findViewById(R.id.tv_page);
		saveButton = (Button) findViewById(R.id.btn_save_image);

		// Both extras are required: a missing bundle or path list throws here, and startPosition
		// should lie within the list.
		imagePaths = (ArrayList<String>) getIntent().getExtras().getSerializable(EXTRA_IMAGES_PATH);
		startPosition = getIntent().getExtras().getInt(EXTRA_POSITION);
		// The pager opens on startPosition, and onPageSelected is not called for that first page.
		currentPage = startPosition;
		loadedBitmaps = new Bitmap[imagePaths.size()];		
		imageAdapter = new ImagePagerAdapter();
		viewPager.setAdapter(imageAdapter);
		viewPager.setCurrentItem(startPosition);
		viewPager.setOnPageChangeListener(this);
		// A limit equal to the image count keeps every page alive, so each image is requested up
		// front, which lets loadedCount reach the total.
		viewPager.setOffscreenPageLimit(imagePaths.size());
		viewPager.setEnabled(false);
		
		
		loadingProgressBar = (CustomProgressBar) findViewById(R.id.progress_custom_loading);
		loadingProgressBar.setVisibility(View.VISIBLE);
		loadingProgressBar.setIndeterminateDrawable(loadingProgressBar.getIndeterminateDrawable());
		loadingProgressBar.startLoading();

		// Positions are zero-based, so the second of five images shows as 2/5.
		pageIndicator.setText(startPosition + 1 + "/" + imagePaths.size());
		saveButton.setOnClickListener(new SaveImageClickListener2(this));
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		pageIndicator.setText(position + 1 + "/" + imagePaths.size());
		currentPage = position;
	}
	
	// Uses the cached bitmap if there is one, otherwise requests it from the network
	private void loadImage(String imagePath, BitmapZoomView image, int position) {		
		// The key puts a max width and height of 0 before the URL, the same limits passed to the
		// ImageRequest below, where 0 means no downscaling.
		Bitmap bitmap = imageCache.getBitmap("#W0#H0" + imagePath); 
		if (bitmap == null) {
			ImageRequest req = new ImageRequest(imagePath,
					new ImageLoadListener(this, image, position), 0, 0, Bitmap.Config.ARGB_8888,
					new ImageErrorListener(this));		
			requestQueue.add(req);			
		} else {
			image.setImageBitmap(bitmap);

			// Each bitmap goes to its page's slot, so the save button finds the page on screen.
			if(loadedBitmaps[position] == null)
				loadedCount++;
			loadedBitmaps[position] = bitmap;
			// With three images the bar goes away when the third distinct slot is filled, whatever
			// order the pages load in.
			if(loadedCount == imagePaths.size() && null != loadingProgressBar) {
				loadingProgressBar.setVisibility(View.GONE);
			}				
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stopping the queue halts its dispatchers so queued requests are not processed after the
		// page is gone.
		if(null != requestQueue)
			requestQueue.stop();
		if(null != lastBitmap)
			lastBitmap.recycle();
	}
	

	class ImagePagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return imagePaths.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Only the view is removed; its loadedBitmaps slot and the count stay set.
			container.removeView((View) object);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			BitmapZoomView imageView = new BitmapZoomView(container.getContext());
				// The placeholder shows until loadImage sets the real bitmap; a cache hit replaces
				// it before the page is added.
				imageView.setImage(BitmapFactory.decodeResource(getResources(), R.drawable.empty_photo));
			String imagePath = imagePaths.get(position);
			loadImage(imagePath, imageView, position);
			container.addView(imageView);
			return imageView;
		}

	}

}
