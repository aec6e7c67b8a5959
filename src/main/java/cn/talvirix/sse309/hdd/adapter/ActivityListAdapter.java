/*
 * Fills a list row layout with one row per ProjectInfo in the caller's list, reusing recycled rows
 * through a holder stored in each row's tag. getView binds the item's name, formatted time, counts
 * and price into text views. It loads the row image through Volley's NetworkImageView, using the
 * request queue and disk cache taken from the AppData singleton at construction. The list is kept
 * by reference, not copied, so it must be non-null and is read again on every getCount and getView
 * call.
 */
package cn.talvirix.sse309.hdd.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.cache.DiskImageCache;
import cn.talvirix.sse309.hdd.model.ProjectInfo;
import cn.talvirix.sse309.hdd.util.DateUtils;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import java.util.List;

public class ActivityListAdapter extends BaseAdapter {
	private static final String TAG = "FirstPageFragmentAdapter";
	private LayoutInflater inflater;
	private List<ProjectInfo> items;
	private RequestQueue imageLoader;
	private DiskImageCache imageCache;

	/**
	 * Takes the shared request queue and disk image cache from AppData once, so every row of this
	 * adapter loads through the same queue and cache.
	 */
	public ActivityListAdapter(Context context, List<ProjectInfo> items) {
		imageLoader = AppData.getInstance().getRequestQueue();
		imageCache = AppData.getInstance().getCacheHelper();

		this.inflater = LayoutInflater.from(context);
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Verbose log of the position and of whether a recycled row was passed in (null means a
		// fresh inflate follows).
		Log.v(TAG, "getView " + position + " " + convertView);

		// The holder is created only when a fresh row is inflated; recycled rows carry it in their
		// tag, which saves repeated findViewById lookups on every scroll.
		ActivityHolder holder;
		// 导入布局并赋值给view
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.fragment_offline_activity_area_item, null);
			holder = new ActivityHolder();
			// 得到各个控件的对象
			holder.title = (TextView) convertView
					.findViewById(R.id.tv_activityTitle);
			holder.beginTime = (TextView) convertView
					.findViewById(R.id.tv_beginTime);
			holder.viewCount = (TextView) convertView
					.findViewById(R.id.tv_viewCount);
			holder.image = (NetworkImageView) convertView
					.findViewById(R.id.niv_activityImage);
			holder.content = (TextView) convertView
					.findViewById(R.id.tv_activityContent);
			holder.capacity = (TextView) convertView
					.findViewById(R.id.tv_capacity);
			holder.joinCount = (TextView) convertView
					.findViewById(R.id.tv_joinCount);

			convertView.setTag(holder);// 绑定ViewHolder对象
		} else {
			holder = (ActivityHolder) convertView.getTag();// 取出ViewHolder对象
		}

		// Binding runs for fresh and recycled rows alike, so every view is overwritten from the
		// item at this position; skipping one would leave the previous item's value visible in a
		// reused row.
		holder.title.setText(items.get(position).getProjectName());
		holder.beginTime.setText(DateUtils.formatTime(items.get(position)
				.getProjectLocation()));
		holder.viewCount.setText(String.valueOf(items.get(position)
				.getProjectType()));
		
		// Default and error images are set before the URL, so the placeholder shows while loading
		// and stays if the request fails; a new ImageLoader wraps the shared queue and cache on
		// each bind.
		holder.image.setDefaultImageResId(R.drawable.default_200);
		holder.image.setErrorImageResId(R.drawable.default_200);
		holder.image.setImageUrl(items.get(position).getProjectImage(), 
				new ImageLoader(imageLoader, imageCache));
		
		holder.content.setText(items.get(position).getProjectPrice());

		// The ids are joined with "" to turn them into strings, because an int passed to setText
		// is treated as a string resource id.
		holder.capacity.setText(items.get(position).getFirstZoneId() + "");
		holder.joinCount.setText(items.get(position).getSecondZoneId() + "");
		return convertView;
	}


	/**
	 * Holds the child views of one inflated row; as a non-static inner class each instance also
	 * keeps a reference to its adapter.
	 */
	public final class ActivityHolder {
		public TextView title;
		public TextView beginTime;
		public TextView viewCount;

		public NetworkImageView image;
		public TextView content;

		public TextView capacity;
		public TextView joinCount;
	}
}
