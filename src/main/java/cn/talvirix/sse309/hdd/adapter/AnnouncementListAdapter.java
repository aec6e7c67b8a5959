/*
 * Turns a list of Banner2 records into announcement rows showing a title, a view-count line, a
 * formatted time and body text. Rows are recycled through a holder stored as the view's tag.
 * getItem returns the record at a position, and getItemId returns the position itself.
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
import cn.talvirix.sse309.hdd.model.Banner2;
import cn.talvirix.sse309.hdd.util.DateUtils;

import com.android.volley.RequestQueue;

import java.util.ArrayList;
import java.util.List;

public class AnnouncementListAdapter extends BaseAdapter {

	private List<Banner2> announcementList = new ArrayList<Banner2>();

	private Context context;
	private LayoutInflater inflater;

	private RequestQueue requestQueue;
	private DiskImageCache imageCache;

	public AnnouncementListAdapter(Context context, List<Banner2> announcementList) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		// The caller's list is kept by reference, so later changes to it appear once the adapter
		// is notified.
		this.announcementList = announcementList;

		// 图片加载准备
		requestQueue = AppData.getInstance().getRequestQueue();
		imageCache = AppData.getInstance().getCacheHelper();
	}

	public final class AnnouncementViewHolder {
		public TextView titleText, viewCountText, timeText, contentText;
	}

	@Override
	public int getCount() {
		return announcementList.size();
	}

	@Override
	public Object getItem(int position) {
		return announcementList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AnnouncementViewHolder holder;
		if (convertView == null) {
			// Inflating and looking up views happens only for new rows; recycled rows take their
			// holder back from the tag.
			convertView = inflater.inflate(R.layout.fragment_forum_offical_annonuce_item, null);
			holder = new AnnouncementViewHolder();
			holder.titleText = (TextView) convertView
					.findViewById(R.id.tv_officalTitle);
			holder.viewCountText = (TextView) convertView
					.findViewById(R.id.tv_officalViewCount);
			holder.timeText = (TextView) convertView
					.findViewById(R.id.tv_officalTime);
			holder.contentText = (TextView) convertView
					.findViewById(R.id.tv_officalContent);
			convertView.setTag(holder);
		} else {
			holder = (AnnouncementViewHolder) convertView.getTag();
		}

		holder.titleText.setText(announcementList.get(position).getTitle());
		// The view count is the badge value followed by the localized view-count string; for
		// example, a badge of 12 shows "12" plus that suffix.
		holder.viewCountText.setText(announcementList.get(position).getBadge()
				+ context.getString(R.string.viewCount));
		// The cover field holds the time value that DateUtils.formatTime turns into display text.
		holder.timeText.setText(DateUtils.formatTime(announcementList.get(position).getCover()));
		// The target field supplies the body text shown under the title.
		holder.contentText.setText(announcementList.get(position).getTarget());
		return convertView;
	}

}
