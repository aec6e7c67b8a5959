/*
 * Binds a list of Company records to rows of an activity news list, filling in the title, the
 * content and a formatted begin time through a view holder kept in each row's tag. One Badge view,
 * created in the constructor, is moved into the container of the row whose item id equals
 * selectedId. Rows showing other items give the badge up if they currently hold it. A selectedId
 * of -1 turns badge handling off.
 */
package cn.talvirix.sse309.hdd.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.model.Company;
import cn.talvirix.sse309.hdd.util.DateUtils;

import java.util.List;

/**
 * 活动信息默认适配器实现
 * 
 */
public class ActivityNewsAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	/**
	 * A single badge shared by all rows; an Android view can have only one parent, so getView
	 * detaches it before adding it to another row.
	 */
	private com.badge.view.Badge badgeView;
	private List<Company> items;
	/**
	 * Id of the item that carries the badge, or -1 for none.
	 */
	private int selectedId;

	public ActivityNewsAdapter(Context context, List<Company> items,
			int selectedId) {

		this.inflater = LayoutInflater.from(context);
		this.badgeView = new com.badge.view.Badge(context);

		this.items = items;
		this.selectedId = selectedId;
	}

	public final class ActivityNewsViewHolder {

		public RelativeLayout container;
		public TextView titleText, contentText, beginTimeText;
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

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ActivityNewsViewHolder holder = null;
		if (convertView == null) {

			// Inflated with a null parent, so layout params declared on the item layout's root are
			// not applied to the row.
			convertView = inflater
					.inflate(R.layout.activity_hdd_news_item, null);

			holder = new ActivityNewsViewHolder();
			holder.container = (RelativeLayout) convertView
					.findViewById(R.id.rl_activityTitle);
			holder.titleText = (TextView) convertView
					.findViewById(R.id.tv_activityTitle);
			holder.contentText = (TextView) convertView
					.findViewById(R.id.tv_activityContent);
			holder.beginTimeText = (TextView) convertView
					.findViewById(R.id.tv_beginTime);

			convertView.setTag(holder);
		} else {

			holder = (ActivityNewsViewHolder) convertView.getTag();
		}

		// Each item's title, content and begin time are rebound on every call, because a recycled
		// row still holds the previous item's text.
		holder.titleText.setText(items.get(position).getTitle());
		holder.contentText.setText(items.get(position).getContent());
		holder.beginTimeText.setText(DateUtils.formatTime(items
				.get(position).getBeginTime()));

		// 选中的活动加上badge
		if (selectedId == -1) {

			// With -1 the row is returned without adding or removing the badge.
			return convertView;
		} else if (selectedId == items.get(position).getId()) {

			// 先从原父布局中移除badge
			if (badgeView.getParent() instanceof ViewGroup) {
				((ViewGroup) badgeView.getParent()).removeView(badgeView);
			}
			
			// The count is fixed at 1, and the two rules place the badge to the right of the
			// title, aligned with its top edge.
			badgeView.setBadgeCount(1);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.RIGHT_OF, R.id.tv_activityTitle);
			params.addRule(RelativeLayout.ALIGN_TOP, R.id.tv_activityTitle);
			holder.container.addView(badgeView, params);
		} else if (badgeView.getParent() == holder.container) {

			// A recycled row that now shows another item drops the badge, so it stays beside the
			// selected item only.
			holder.container.removeView(badgeView);
		}

		return convertView;
	}

}
