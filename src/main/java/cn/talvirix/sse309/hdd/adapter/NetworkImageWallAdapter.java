/*
 * Shows ImageRef pictures in an adapter view, each requested through a URL built from
 * IMAGE_MAX_WIDTH. Requests go through a Volley queue shared by every instance of this adapter.
 * Each row holds only a NetworkImageView, reused through a ViewHolder in the view tag.
 */
package cn.talvirix.sse309.hdd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.cache.MemoryImageCache;
import cn.talvirix.sse309.hdd.model.ImageRef;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;

/**
 * 用于显示图片的Adapter
 */
public class NetworkImageWallAdapter extends BaseAdapter {
	/**
	 * Value passed to ImageRef.buildUrl for every item.
	 */
	private static final int IMAGE_MAX_WIDTH = 200;

	private Context context;
	private ArrayList<ImageRef> images;

	private RequestQueue requestQueue;

	/**
	 * Created by the first constructor call from the application context, so the queue does not
	 * hold on to whichever activity built the adapter.
	 */
	private static RequestQueue sharedQueue;

	/**
	 * 构造方法
	 *
	 * @param context  上下文
	 * @param images   图片列表
	 */
	public NetworkImageWallAdapter(final Context context,
			final ArrayList<ImageRef> images) {
		this.context = context;
		this.images = images;

		// This adapter uses its own Volley queue, shared by all its instances, rather than AppData's
		// shared one, so its requests and caching are separate from the other lists.
		if (sharedQueue == null) {
			sharedQueue = Volley.newRequestQueue(context.getApplicationContext());
		}
		requestQueue = sharedQueue;
	}

	@Override
	public int getCount() {
		return images.size();
	}

	@Override
	public Object getItem(final int position) {
		return images.get(position);
	}

	@Override
	public long getItemId(final int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView,
			final ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.network_image_wall_item, null);
			holder = new ViewHolder();
			holder.imageView = (NetworkImageView) convertView
					.findViewById(R.id.niv_image);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.imageView.setDefaultImageResId(R.drawable.default_100);
		holder.imageView.setErrorImageResId(R.drawable.default_100);
		String url = images.get(position).buildUrl(IMAGE_MAX_WIDTH);
		// A null URL skips the request and leaves the view's image request as it was.
		if (url != null) {
			// Each bind builds a new ImageLoader over a new MemoryImageCache, so cached bitmaps
			// are not shared between binds; only the queue is shared.
			holder.imageView.setImageUrl(url,
					new ImageLoader(requestQueue, new MemoryImageCache()));
		}
		return convertView;
	}

	public class ViewHolder {
		NetworkImageView imageView;
	}
}
