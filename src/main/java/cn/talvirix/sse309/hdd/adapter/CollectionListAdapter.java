/*
 * Fills collection rows from Activity2 records: the description becomes the name, the remark
 * becomes a formatted time, the rank becomes a category name, and a portrait is loaded over the
 * network. An ImageRef builds the portrait URL from the record's email and website fields, at a
 * size chosen by rank. The image is fetched through Volley, using the request queue and disk cache
 * that AppData provides.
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
import cn.talvirix.sse309.hdd.util.ArticleCategories;
import cn.talvirix.sse309.hdd.util.DateUtils;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import java.util.List;

public class CollectionListAdapter extends BaseAdapter {

	/**
	 * Both are taken from the AppData singleton when the adapter is constructed and are shared by
	 * every ImageLoader made in getView.
	 */
	private RequestQueue requestQueue = AppData.getInstance()
			.getRequestQueue();
	private DiskImageCache imageCache = AppData.getInstance()
			.getCacheHelper();

	private List<Activity2> items;

	private LayoutInflater inflater;

	public CollectionListAdapter(Context context, List<Activity2> items) {

		this.inflater = LayoutInflater.from(context);

		this.items = items;
	}

	private final class CollectionViewHolder {

		public NetworkImageView portrait;
		public TextView nameText, typeText, timeText;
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

		CollectionViewHolder holder;
		if (convertView == null) {

			convertView = inflater.inflate(R.layout.activity_my_collection_item,
					null);
			holder = new CollectionViewHolder();
			// The tag holds the holder object itself, so setting it before the fields are filled
			// still gives recycled rows the complete holder.
			convertView.setTag(holder);
			holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
			holder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
			holder.typeText = (TextView) convertView.findViewById(R.id.tv_type);
			holder.portrait = (NetworkImageView) convertView
					.findViewById(R.id.niv_portrait);
		} else {

			holder = (CollectionViewHolder) convertView.getTag();
		}

		// 填充数据
		// 如果集合列表不为空
		if (items.size() != 0) {

			holder.nameText.setText(items.get(position).getDescription());
			holder.timeText.setText(DateUtils.formatTime(items
					.get(position).getRemark()));
			// The rank selects both the category name shown and, below, the image size.
			holder.typeText.setText(ArticleCategories
					.getCategoryName(items.get(position).getRank()));

			ImageRef imageRef = new ImageRef();
			imageRef.setPrefix(items.get(position).getEmail());
			imageRef.setSuffix(items.get(position).getWebsite());

			String imageUrl;
			// Rank 1 asks for a 240-size image and any other rank for 200; for example, rank 3
			// calls buildUrl(200).
			if (items.get(position).getRank() == 1) {

				imageUrl = imageRef.buildUrl(240);

			} else {

				imageUrl = imageRef.buildUrl(200);
			}

			// 设置头像
			holder.portrait.setDefaultImageResId(R.drawable.default_200);
			holder.portrait.setErrorImageResId(R.drawable.default_200);
			// A URL equal to the no-image sentinel hides the portrait instead of loading it. The
			// other branch sets VISIBLE again because a recycled row may have been hidden.
			if (!imageUrl.equals("http://noImage.jpg")) {

				// A new ImageLoader is built on each bind, over the shared queue and cache.
				holder.portrait.setImageUrl(imageUrl, new ImageLoader(
						requestQueue, imageCache));
				holder.portrait.setVisibility(View.VISIBLE);

			} else {

				holder.portrait.setVisibility(View.GONE);
			}
		}

		return convertView;
	}
}
