/*
 * Fills forum rows from a list of Activity2 items. getView inflates or reuses a row, whose holder
 * lives in the view's tag, and writes title, content, a view count and a formatted time. It then
 * loads an image through Volley using the queue and disk cache from AppData. The image URL comes
 * from ImageRef built on the item's email and website values, and rows with the placeholder URL
 * hide their image.
 */
package cn.talvirix.sse309.hdd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.cache.DiskImageCache;
import cn.talvirix.sse309.hdd.model.Activity2;
import cn.talvirix.sse309.hdd.model.ImageRef;
import cn.talvirix.sse309.hdd.util.DateUtils;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import java.util.List;

public class DecentListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<Activity2> items;
	private RequestQueue imageLoader;
	private DiskImageCache imageCache;

	/**
	 * The list is stored by reference; queue and cache are the ones shared through the AppData
	 * singleton.
	 */
	public DecentListAdapter(Context context, List<Activity2> items) {
		this.inflater = LayoutInflater.from(context);
		this.items = items;

		imageLoader = AppData.getInstance().getRequestQueue();
		imageCache = AppData.getInstance().getCacheHelper();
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
		DecentHolder holder;

		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.fragment_forum_decenting_item, null);
			holder = new DecentHolder();

			holder.title = (TextView) convertView
					.findViewById(R.id.tv_decentTitle);
			holder.viewCount = (TextView) convertView
					.findViewById(R.id.tv_decentViewCount);
			holder.image = (NetworkImageView) convertView
					.findViewById(R.id.iv_decentContentImage);
			holder.time = (TextView) convertView
					.findViewById(R.id.tv_decentCreateTime);
			holder.content = (TextView) convertView
					.findViewById(R.id.tv_decentContent);

			convertView.setTag(holder);
		} else {
			holder = (DecentHolder) convertView.getTag();
		}

		holder.title.setText(items.get(position).getDescription());
		// The kind value is concatenated with "次浏览", so e.g. 12 is shown as "12次浏览"; string
		// concatenation also keeps setText from treating a number as a resource id.
		holder.viewCount.setText(items.get(position).getKind() + "次浏览");
		// The remark value is passed through DateUtils.formatTime before display.
		holder.time.setText(DateUtils.formatTime(items.get(position).getRemark()));
		holder.content.setText(items.get(position).getTitle());

		// Placeholder and error drawables are set on every bind, so a recycled view never keeps
		// the previous item's image while the new one loads.
		holder.image.setDefaultImageResId(R.drawable.default_200);
		holder.image.setErrorImageResId(R.drawable.default_200);
		
		// The URL is rebuilt on each bind from the current item, at size 200.
		ImageRef imageRef = new ImageRef();
		imageRef.setPrefix(items.get(position).getEmail());
		imageRef.setSuffix(items.get(position).getWebsite());
		String imageUrl = imageRef.buildUrl(200);
		
		if(!imageUrl.equals("http://noImage.jpg")) {
			 holder.image.setImageUrl(imageUrl, 
				new ImageLoader(imageLoader, imageCache));
			holder.image.setVisibility(View.VISIBLE);
		} else {
			holder.image.setVisibility(View.GONE);
		}
		
		return convertView;
	}

	/**
	 * Caches the five child views of one row.
	 */
	private final class DecentHolder {
		public TextView title;
		public NetworkImageView image;
		public TextView viewCount;
		public TextView time;
		public TextView content;
	}

}
