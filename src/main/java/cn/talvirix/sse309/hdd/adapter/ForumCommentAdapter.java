/*
 * Binds Banner entries to comment rows, showing a nickname, text, formatted time and a portrait
 * loaded through Volley with the app-wide queue and disk cache. Each bind attaches a new
 * CommentUserClickListener to the portrait. That listener reads this adapter's comments field by
 * position to open the commenter's home page, so the list and the row positions must stay in step.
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
import java.util.List;

public class ForumCommentAdapter extends BaseAdapter {
	/**
	 * Package-visible so CommentUserClickListener can read it. The constructor replaces this
	 * initial empty list with the caller's list, so adapter and caller share one list object.
	 */
	List<Banner> comments = new ArrayList<Banner>();
	private LayoutInflater inflater;
	private RequestQueue requestQueue;
	private DiskImageCache imageCache;

	public ForumCommentAdapter(final Context context, final List<Banner> comments)
			{
		inflater = LayoutInflater.from(context);
		this.comments = comments;

		requestQueue = AppData.getInstance().getRequestQueue();
		imageCache = AppData.getInstance().getCacheHelper();
	}

	@Override
	public int getCount() {
		return comments.size();
	}

	@Override
	public Object getItem(final int position) {
		return comments.get(position);
	}

	@Override
	public long getItemId(final int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView,
			final ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.activity_forum_casual_info_list_item, null);
			holder = new ViewHolder();
			holder.nicknameView = (TextView) convertView
					.findViewById(R.id.tv_userNickName1);
			holder.portraitView = (NetworkImageView) convertView
					.findViewById(R.id.niv_userPotrait1);
			holder.contentView = (TextView) convertView
					.findViewById(R.id.tv_comment1);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.tv_commentTime1);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The listener is set on every bind, not only on inflation, because a recycled row must
		// open the commenter of its current position.
		holder.portraitView
		.setOnClickListener(new CommentUserClickListener(this, position));
		holder.nicknameView.setText(comments.get(position).getTitle());
		holder.contentView.setText(comments.get(position).getLink());
		// 格式化时间
		holder.timeView.setText(DateUtils.formatDate(comments.get(position)
				.getThumbUrl()));
		holder.portraitView.setDefaultImageResId(R.drawable.default_user_portrait);
		holder.portraitView.setErrorImageResId(R.drawable.default_user_portrait);
		// The portrait URL comes from the Banner's resolveImageUrl, while the nickname, text and
		// time come from getTitle, getLink and getThumbUrl.
		String url= comments.get(position).resolveImageUrl();
		holder.portraitView.setImageUrl(url, new ImageLoader(requestQueue,
						imageCache));

		return convertView;
	}

	public final class ViewHolder {
		public TextView contentView;
		public NetworkImageView portraitView;
		public TextView nicknameView;
		public TextView timeView;
	}
}
