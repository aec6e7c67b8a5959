/*
 * Binds a list of Project objects to rows of the commission list. Each row is inflated once and
 * its views are cached in a ViewHolder stored as the view tag for reuse. Text fields come straight
 * from Project getters, with "元" or "天" appended, and one getter's value is formatted by
 * DateUtils. The row image is loaded through Volley using the app-wide request queue and disk
 * cache.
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
import cn.talvirix.sse309.hdd.model.Project;
import cn.talvirix.sse309.hdd.util.DateUtils;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import java.util.List;

public class CommissionProjectAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<Project> projects;
	private RequestQueue requestQueue;
	private DiskImageCache imageCache;

	public CommissionProjectAdapter(final Context context,
			final List<Project> projects) {
		inflater = LayoutInflater.from(context);
		this.projects = projects;

		requestQueue = AppData.getInstance().getRequestQueue();
		imageCache = AppData.getInstance().getCacheHelper();
	}

	@Override
	public int getCount() {
		return projects.size();
	}

	/**
	 * getItem returns null and getItemId returns 0 for every row, so callers must read rows from
	 * the list passed to the constructor, not through these methods.
	 */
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
		ViewHolder holder = null;
		// A null convertView means the list has no recycled row to offer. Otherwise the row's
		// ViewHolder is taken from its tag, so both branches must keep using setTag and getTag
		// with the same holder type.
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.activity_commissiom_public_item, null);
			holder = new ViewHolder();
			holder.titleView = (TextView) convertView
					.findViewById(R.id.tv_commission_projectName);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.tv_commission_projectTime);
			holder.priceOnlyRecommendView = (TextView) convertView
					.findViewById(R.id.tv_commission_projectprice_onlyrecommend);
			holder.dealPriceView = (TextView) convertView
					.findViewById(R.id.tv_commission_projectprice_deal);
			holder.locationView = (TextView) convertView
					.findViewById(R.id.tv_commission_projectLocation);
			holder.dealTimeView = (TextView) convertView
					.findViewById(R.id.tv_commission_dealTime);
			holder.statusView = (TextView) convertView
					.findViewById(R.id.tv_commission_projectstatus);
			holder.imageView = (NetworkImageView) convertView
					.findViewById(R.id.iv_image);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.titleView.setText(projects.get(position).getProjectName());
		// The string from getAttachmentUrl is the value that gets formatted as the row's time.
		String time = projects.get(position).getAttachmentUrl();
		String showTimeLater = DateUtils.formatDate(time);
		holder.timeView.setText(showTimeLater);
		holder.priceOnlyRecommendView.setText(projects.get(position).getLeader()
				+ "元");
		holder.dealPriceView.setText(projects.get(position).getDescription()
				+ "元");
		holder.locationView.setText(projects.get(position).getStartDate());
		holder.dealTimeView.setText(projects.get(position).getProgress() + "天");
		holder.statusView.setText(projects.get(position).getOwner());
		// Every bind resets the placeholder images and the URL, so a recycled row shows this
		// project's image and not the previous one. A fresh ImageLoader is built per bind, but it
		// shares the app-wide queue and cache.
		holder.imageView.setDefaultImageResId(R.drawable.default_240);
		holder.imageView.setErrorImageResId(R.drawable.default_240);
		holder.imageView.setImageUrl(projects.get(position).getEndDate(),
						new ImageLoader(requestQueue, imageCache));

		return convertView;
	}

	private final class ViewHolder {
		public TextView titleView;
		public NetworkImageView imageView;
		public TextView timeView;
		public TextView priceOnlyRecommendView;
		public TextView dealPriceView;
		public TextView locationView;
		public TextView dealTimeView;
		public TextView statusView;
	}
}
