/*
 * Shows free-chat posts built from ImageInfo records as rows with a title, a view count, a
 * formatted time, body text and an optional network picture. Rows are recycled through a
 * FreeChatViewHolder kept in the view's tag. The picture loads through Volley, using the request
 * queue and disk cache from AppData, unless its URL is the no-image sentinel, in which case the
 * picture view is removed from the layout.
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
import cn.talvirix.sse309.hdd.model.ImageInfo;
import cn.talvirix.sse309.hdd.util.DateUtils;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import java.util.ArrayList;
import java.util.List;

public class FreeChatListAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private RequestQueue requestQueue;
	private DiskImageCache imageCache;

	/**
	 * Replaced by the caller's list in the constructor, and kept by reference rather than copied.
	 */
	private List<ImageInfo> freeChatList = new ArrayList<ImageInfo>();

	public FreeChatListAdapter(Context context, List<ImageInfo> freeChatList) {
		inflater = LayoutInflater.from(context);
		this.context = context;
		this.freeChatList = freeChatList;

		// 图片加载准备
		requestQueue = AppData.getInstance().getRequestQueue();
		imageCache = AppData.getInstance().getCacheHelper();
	}

	@Override
	public int getCount() {
		return freeChatList.size();
	}

	@Override
	public Object getItem(int position) {
		return freeChatList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FreeChatViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.fragment_forum_free_chat_item, null);
			holder = new FreeChatViewHolder();
			holder.titleText = (TextView) convertView.findViewById(R.id.tv_freeChatTitle);
			holder.timeText = (TextView) convertView.findViewById(R.id.tv_freeChatTime);
			holder.viewCountText = (TextView) convertView.findViewById(R.id.tv_freeChatViewCount);
			holder.contentText = (TextView) convertView.findViewById(R.id.tv_freeChatContent);
			holder.picture = (NetworkImageView) convertView.findViewById(R.id.iv_freeChatPic);
			convertView.setTag(holder);
		} else {
			holder = (FreeChatViewHolder) convertView.getTag();
		}

		// The name field supplies the title and the caption field the body text.
		holder.titleText.setText(freeChatList.get(position).getName());
		// The thumb value followed by the localized suffix; for example, 5 shows "5" plus the
		// view-count string.
		holder.viewCountText.setText(freeChatList.get(position).getThumb()+ context.getString(R.string.viewCount));
		// The url field holds the time string that DateUtils formats.
		holder.timeText.setText(DateUtils.formatTime(freeChatList.get(position).getUrl()));
		holder.contentText.setText(freeChatList.get(position).getCaption());
		String imageUrl = freeChatList.get(position).getDisplayUrl();
		// The sentinel URL means the post has no picture, so the view is hidden instead of loaded.
		if(!imageUrl.equals("http://noImage.jpg"))
		{
			// The placeholder and error images cover the time the picture is loading and the case
			// where the fetch fails.
			holder.picture.setDefaultImageResId(R.drawable.default_feed_image);
			holder.picture.setErrorImageResId(R.drawable.default_feed_image);
			holder.picture.setImageUrl(imageUrl, new ImageLoader(requestQueue,imageCache));
			// Reset to VISIBLE because the recycled row may have hidden the picture for an earlier
			// post.
			holder.picture.setVisibility(View.VISIBLE);
		}else{
			holder.picture.setVisibility(View.GONE);
		}
		return convertView;
	}

	/**
	 * The holder caches the five views found once per inflated row.
	 */
	public final class FreeChatViewHolder {
		public TextView titleText, viewCountText, timeText, contentText;
		public NetworkImageView picture;
	}
}
