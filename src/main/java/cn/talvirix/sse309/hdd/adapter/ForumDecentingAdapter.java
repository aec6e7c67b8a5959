/*
 * Shows forum posts built from ImageInfo records as rows with a title, a view count, a formatted
 * creation time, body text, a supply-or-requirement icon and an optional network image. Rows are
 * recycled through a holder kept in the view's tag, and every field is rewritten on each bind.
 * Images load through Volley, using the request queue and disk cache from AppData; rows whose
 * image URL is the no-image sentinel hide the image view.
 */
package cn.talvirix.sse309.hdd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.cache.DiskImageCache;
import cn.talvirix.sse309.hdd.model.ImageInfo;
import cn.talvirix.sse309.hdd.util.DateUtils;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import java.util.ArrayList;
import java.util.List;

public class ForumDecentingAdapter extends BaseAdapter {

	/**
	 * Replaced by the caller's list in the constructor; the default empty list is used only until
	 * then.
	 */
	List<ImageInfo> items = new ArrayList<ImageInfo>();

	/**
	 * Type codes compared with the value that getWidth returns for each item.
	 */
	private static final int TYPE_SUPPLY = 1, TYPE_REQUIREMENT = 2;

	private Context context;
	private LayoutInflater inflater;
	private RequestQueue requestQueue;
	private DiskImageCache imageCache;

	public ForumDecentingAdapter(Context context,
			List<ImageInfo> decentingList) {
		// The context is kept so getView can read the localized view-count suffix.
		inflater = LayoutInflater.from(context);
		this.context = context;
		this.items = decentingList;

		// 图片加载准备
		requestQueue = AppData.getInstance().getRequestQueue();
		imageCache = AppData.getInstance().getCacheHelper();
	}

	public final class DecentingViewHolder {
		public TextView titleText, viewCountText, createTimeText, contentText;
		public NetworkImageView contentImage;
		public Button typeButton;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		DecentingViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.fragment_forum_decenting_item,null);
			holder = new DecentingViewHolder();
			holder.titleText = (TextView) convertView
					.findViewById(R.id.tv_decentTitle);
			holder.createTimeText = (TextView) convertView
					.findViewById(R.id.tv_decentCreateTime);
			holder.viewCountText = (TextView) convertView
					.findViewById(R.id.tv_decentViewCount);
			holder.contentText = (TextView) convertView
					.findViewById(R.id.tv_decentContent);
			holder.contentImage = (NetworkImageView) convertView
					.findViewById(R.id.iv_decentContentImage);
			holder.typeButton = (Button) convertView
					.findViewById(R.id.btn_supplyOrRequirementIcon);
			convertView.setTag(holder);
		} else {
			holder = (DecentingViewHolder) convertView.getTag();
		}

		// 设置标题
		holder.titleText.setText(items.get(position).getName());
		// 设置浏览人数
		holder.viewCountText.setText(items.get(position).getThumb()
				+ context.getString(R.string.viewCount));
		// 设置发布时间
		holder.createTimeText.setText(DateUtils.formatTime(items
				.get(position).getUrl()));

		// 设置正文
		holder.contentText.setText(items.get(position).getCaption());

		// 设置供给请求图标
		int type = items.get(position).getWidth();
		// getWidth() holds the item type here. Any value other than 1 or 2 shows no icon, so a
		// recycled view does not keep the previous row's.
		if (type == TYPE_SUPPLY) {
			// The type is shown as the button's background drawable, not as text.
			holder.typeButton
					.setBackgroundResource(R.drawable.activity_forum_formal_info_header_supply);
		} else if (type == TYPE_REQUIREMENT) {
			holder.typeButton
					.setBackgroundResource(R.drawable.activity_forum_formal_info_header_requirement);
		} else {
			// Clearing the background in this branch keeps a recycled row from showing the icon of
			// the item it held before.
			holder.typeButton.setBackground(null);
		}

		// 设置内容图片
		String imageUrl = items.get(position).getDisplayUrl();
		// The no-image sentinel URL hides the picture; any other URL is loaded.
		if (!imageUrl.equals("http://noImage.jpg")) {
			// The placeholder and error images are set only in the loading branch, since a hidden
			// view never shows them.
			holder.contentImage
					.setDefaultImageResId(R.drawable.default_feed_image);
			holder.contentImage
					.setErrorImageResId(R.drawable.default_feed_image);
			// A new ImageLoader is created per bind over the shared queue and cache;
			// NetworkImageView handles the fetch and display.
			holder.contentImage.setImageUrl(imageUrl, new ImageLoader(
					requestQueue, imageCache));
			// Set to VISIBLE again because a recycled row may have been set to GONE for an earlier
			// item.
			holder.contentImage.setVisibility(View.VISIBLE);
		} else {
			// GONE also frees the image's space in the row, so text-only posts stay compact.
			holder.contentImage.setVisibility(View.GONE);
		}

		return convertView;
	}

}
