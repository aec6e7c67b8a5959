/*
 * Shows forum info rows built from Banner records: the title becomes a nickname, the link becomes
 * comment text, the thumb URL becomes a formatted time, and a portrait is loaded over the network.
 * An item whose nested item size is -1 hides all four views. Each portrait gets a
 * UserHomeClickListener that holds this adapter and the row's position. At click time that
 * listener reads the item from this adapter's list, so the list must still match what is shown.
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
import cn.talvirix.sse309.hdd.model.Banner;
import cn.talvirix.sse309.hdd.util.DateUtils;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import java.util.ArrayList;

/*
 * 版块信息界面-信息列表的适配器
 */

public class ForumInfoListAdapter extends BaseAdapter {
	/**
	 * Package-private so that UserHomeClickListener can read the clicked item at click time.
	 */
	ArrayList<Banner> items = new ArrayList<Banner>();
	private Context context;
	private LayoutInflater inflater;

	private RequestQueue requestQueue;
	private DiskImageCache imageCache;

	public ForumInfoListAdapter(Context context,
			ArrayList<Banner> items) {
		inflater = LayoutInflater.from(context);
		this.items = items;
		this.context = context;

		// 图片加载准备
		requestQueue = AppData.getInstance().getRequestQueue();
		imageCache = AppData.getInstance().getCacheHelper();
	}

	public final class ForumInfoViewHolder {
		public NetworkImageView userPortrait;
		public TextView nickNameText, commentText, createTimeText;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ForumInfoViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.activity_forum_formal_info_list_item, null);
			holder = new ForumInfoViewHolder();
			holder.nickNameText = (TextView) convertView
					.findViewById(R.id.tv_userNickName);
			holder.userPortrait = (NetworkImageView) convertView
					.findViewById(R.id.niv_userPortrait);
			holder.commentText = (TextView) convertView
					.findViewById(R.id.tv_comment);
			holder.createTimeText = (TextView) convertView
					.findViewById(R.id.tv_createTime);
			convertView.setTag(holder);
		} else {
			holder = (ForumInfoViewHolder) convertView.getTag();
		}

		// 填充数据
		holder.nickNameText.setText(items.get(position).getTitle());
		holder.commentText.setText(items.get(position).getLink());

		// An empty time string leaves the time text blank instead of passing it to formatTime.
		if (items.get(position).getThumbUrl().equals("")) {
			holder.createTimeText.setText("");
		} else {
			holder.createTimeText.setText(DateUtils.formatTime(items
					.get(position).getThumbUrl()));
		}

		// 设置头像
		holder.userPortrait.setOnClickListener(new UserHomeClickListener(this, position));
		// The placeholder and error drawables show while the portrait loads or when it fails to
		// load.
		holder.userPortrait.setDefaultImageResId(R.drawable.default_user_portrait);
		holder.userPortrait.setErrorImageResId(R.drawable.default_user_portrait);

		// A nested size of -1 marks a row whose four views are all hidden and whose image is never
		// requested.
		if (items.get(position).getItem().getSize() == -1) {
			holder.commentText.setVisibility(View.GONE);
			holder.nickNameText.setVisibility(View.GONE);
			holder.createTimeText.setVisibility(View.GONE);
			holder.userPortrait.setVisibility(View.GONE);
		} else {
			// Every view is made visible again, because a recycled row may come from a hidden
			// item.
			holder.commentText.setVisibility(View.VISIBLE);
			holder.nickNameText.setVisibility(View.VISIBLE);
			holder.createTimeText.setVisibility(View.VISIBLE);
			holder.userPortrait.setVisibility(View.VISIBLE);
			// The Banner builds the portrait URL itself; it is loaded only for visible rows.
			final String imageUrl = items.get(position)
					.resolveImageUrl();
			holder.userPortrait.setImageUrl(
					imageUrl,
					new ImageLoader(requestQueue,
							imageCache));
		}

		return convertView;
	}

}
