/*
 * Shows one image per grid cell, taking URL strings from ArrayAdapter's backing array. getView
 * inflates or reuses photo_layout, sizes the image height from itemWidth when it is known, and
 * starts a Volley load. The load uses the class-wide shared queue and the disk cache from
 * DiskImageCache.getInstance(). selectedIndex is only stored and returned for callers, and
 * setItemWidth triggers a rebind of visible cells.
 */
package cn.talvirix.sse309.hdd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.cache.DiskImageCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.Volley;

public class PhotoGridAdapter extends ArrayAdapter<String> {
	private int selectedIndex = 0;
	/** Cell side in px once the grid's width is known; 0 keeps the layout's size. */
	private int itemWidth = 0;
	private GridView gridView;
	
	private RequestQueue imageLoader;
	private DiskImageCache imageCache;

	/**
	 * Static queue shared by all instances, created on first need.
	 */
	private static RequestQueue sharedQueue;

	/**
	 * Synchronized lazy creation, built on the application context so the static queue does not
	 * retain an Activity.
	 */
	private static synchronized RequestQueue getSharedQueue(Context context) {
		if (sharedQueue == null) {
			sharedQueue = Volley.newRequestQueue(context.getApplicationContext());
		}
		return sharedQueue;
	}

	public PhotoGridAdapter(Context context, int textViewResourceId,
			String[] objects, GridView gridView) {
		super(context, textViewResourceId, objects);
		
		// All PhotoGridAdapters share one request queue, while the disk cache comes from
		// DiskImageCache.getInstance().
		imageLoader = getSharedQueue(context);
		imageCache = DiskImageCache.getInstance();
		this.gridView = gridView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// ArrayAdapter's getItem returns the URL string at this position of the constructor's
		// array.
		String imageUrl = getItem(position);
		View view;
		if (convertView == null) {
			view = LayoutInflater.from(getContext()).inflate(R.layout.photo_layout, null);
		} else
			view = convertView;

		NetworkImageView imageView = (NetworkImageView) view.findViewById(R.id.niv_photo);
		// Only the height is forced; the width comes from the grid column. With setItemWidth(240),
		// each cell bound afterwards gets height 240px, while 0 leaves the layout's own height.
		if (itemWidth > 0 && imageView.getLayoutParams().height != itemWidth) {
			imageView.getLayoutParams().height = itemWidth;
		}
		// The URL is stored on the image view's tag, not on the cell view.
		imageView.setTag(imageUrl);
		
		imageView.setDefaultImageResId(R.drawable.default_240);
		imageView.setErrorImageResId(R.drawable.default_240);
		
		// A new ImageLoader wraps the shared queue and disk cache on every bind.
		imageView.setImageUrl(imageUrl, 
				new ImageLoader(imageLoader, imageCache));

		return view;
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	/**
	 * Unlike setItemWidth, this setter does not call notifyDataSetChanged, so it triggers no
	 * redraw.
	 */
	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}

	/** Makes the cells square with this side (px) and redraws them. */
	public void setItemWidth(int itemWidth) {
		this.itemWidth = itemWidth;
		notifyDataSetChanged();
	}

}
