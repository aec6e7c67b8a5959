/*
 * Binds Company objects to news rows, each with an image loaded through Volley, a title, content,
 * a formatted time and a view count. Rows are inflated once and reused through a ViewHolder stored
 * in the view tag. getItem and getItemId return null and 0, so row data can be reached only
 * through the list given to the constructor.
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
import cn.talvirix.sse309.hdd.model.Company;
import cn.talvirix.sse309.hdd.util.DateUtils;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import java.util.List;

public class NewsAdapter extends BaseAdapter {
	private static final String TAG = "CurrentAffairsNewsAdapter";
	/**
	 * Taken from AppData when each instance is created, so all these adapters share one request
	 * queue and disk image cache.
	 */
	private RequestQueue requestQueue = AppData
			.getInstance().getRequestQueue();
	private DiskImageCache imageCache = AppData
			.getInstance().getCacheHelper();
	private List<Company> news;
	private LayoutInflater inflater;

	public NewsAdapter(final Context context, final List<Company> news) {
		inflater = LayoutInflater.from(context);
		this.news = news;
	}

	@Override
	public int getCount() {
		return news.size();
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
		Log.v(TAG, "getView " + position + " " + convertView);
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.fragment_current_affairs_news_item, null);
			holder = new ViewHolder();
			holder.imageView = (NetworkImageView) convertView
					.findViewById(R.id.niv_newsImage);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.tv_title);
			holder.contentView = (TextView) convertView
					.findViewById(R.id.tv_content);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.tv_createTime);
			holder.viewCountView = (TextView) convertView
					.findViewById(R.id.tv_viewCount);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.imageView.setDefaultImageResId(R.drawable.default_200);
		holder.imageView.setErrorImageResId(R.drawable.default_200);
		// The image URL is read from getLegalPerson. The default and error images are set first,
		// so a recycled row shows the placeholder until this row's image arrives.
		holder.imageView.setImageUrl(news.get(position).getLegalPerson(),
				new ImageLoader(requestQueue, imageCache));
		holder.titleView.setText(news.get(position).getCompanyName());
		holder.contentView.setText(news.get(position).getBusinessLicense());
		// 时间格式化转换
		holder.timeView.setText(DateUtils.formatDate(news.get(position).getAddress()));
		// Appending "" turns getEmployeeCount's value into text for the view count.
		holder.viewCountView.setText(news.get(position).getEmployeeCount() + "");
		return convertView;
	}

	public final class ViewHolder {
		public NetworkImageView imageView;
		public TextView titleView;
		public TextView contentView;
		public TextView timeView;
		// 浏览次数
		public TextView viewCountView;
	}
}
