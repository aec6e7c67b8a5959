/*
 * Binds Project objects to rows of the first page list; each row shows a Volley-loaded image,
 * several text fields and up to three keyword labels. Rows are inflated once and reused through a
 * ViewHolder in the view tag. Every bind rewrites every view, including the keyword visibilities,
 * so nothing from the previous project stays on a recycled row.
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
import cn.talvirix.sse309.hdd.model.Project;
import cn.talvirix.sse309.hdd.util.StringUtils;
import cn.talvirix.sse309.hdd.util.UnitConverter;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import java.util.List;

public class FirstPageAdapter extends BaseAdapter {
	private static final String TAG = "FirstPageFragmentAdapter";
	/**
	 * Both are fetched from AppData when the field is initialized, so every instance shares the
	 * app-wide queue and disk cache.
	 */
	private RequestQueue requestQueue = AppData
			.getInstance().getRequestQueue();
	private DiskImageCache imageCache = AppData
			.getInstance().getCacheHelper();
	private List<Project> projects;
	private LayoutInflater inflater;

	public FirstPageAdapter(final Context context,
			final List<Project> projects) {
		inflater = LayoutInflater.from(context);
		this.projects = projects;
	}

	@Override
	public int getCount() {
		return projects.size();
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
		// Verbose log of each bind, with the position and the recycled view that was passed in, or
		// null.
		Log.v(TAG, "getView " + position + " " + convertView);
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.fragment_first_page_item,
					null);
			holder = new ViewHolder();
			holder.imageView = (NetworkImageView) convertView
					.findViewById(R.id.niv_projectImage);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.tv_projectName);
			holder.viewCountView = (TextView) convertView
					.findViewById(R.id.tv_viewCount);
			holder.zoneView = (TextView) convertView
					.findViewById(R.id.tv_projectZone);
			holder.priceView = (TextView) convertView
					.findViewById(R.id.tv_completePrice);
			holder.locationView = (TextView) convertView
					.findViewById(R.id.tv_projectLocation);
			holder.keyword1View = (TextView) convertView
					.findViewById(R.id.tv_projectKeyword1);
			holder.keyword2View = (TextView) convertView
					.findViewById(R.id.tv_projectKeyword2);
			holder.keyword3View = (TextView) convertView
					.findViewById(R.id.tv_projectKeyword3);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		Project item = projects.get(position);
		holder.imageView.setDefaultImageResId(R.drawable.default_240);
		holder.imageView.setErrorImageResId(R.drawable.default_240);
		holder.imageView.setImageUrl(item.getEndDate(),
				new ImageLoader(requestQueue, imageCache));
		holder.titleView.setText(item.getProjectName());
		holder.viewCountView.setText(item.getCompletedCount() + "");
		holder.zoneView.setText(item.getStartDate());
		// 转单位
		String unitName = UnitConverter.getUnitName(item.getStatus());
		holder.priceView.setText(item.getProjectCode() + unitName);
		holder.locationView.setText(item.getManager());

		// getDepartment's value is split by StringUtils on a space into keywords. Only the first
		// three tokens are shown; for example, a split yielding two tokens fills labels one and
		// two and hides the third.
		String[] tag = StringUtils.split(item.getDepartment(), " ");
		// Each label is shown or hidden on every bind, because a recycled row may carry a label
		// made visible for an earlier project.
		if (tag.length >= 1) {
			holder.keyword1View.setVisibility(View.VISIBLE);
			holder.keyword1View.setText(tag[0]);
		} else {
			holder.keyword1View.setVisibility(View.GONE);
		}
		if (tag.length >= 2) {
			holder.keyword2View.setVisibility(View.VISIBLE);
			holder.keyword2View.setText(tag[1]);
		} else {
			holder.keyword2View.setVisibility(View.GONE);
		}
		if (tag.length >= 3) {
			holder.keyword3View.setVisibility(View.VISIBLE);
			holder.keyword3View.setText(tag[2]);
		} else {
			holder.keyword3View.setVisibility(View.GONE);
		}

		return convertView;
	}

	public final class ViewHolder {
		public NetworkImageView imageView;
		public TextView viewCountView;
		public TextView titleView;
		public TextView zoneView;
		public TextView priceView;
		public TextView locationView;
		public TextView keyword1View;
		public TextView keyword2View;
		public TextView keyword3View;
	}
}
