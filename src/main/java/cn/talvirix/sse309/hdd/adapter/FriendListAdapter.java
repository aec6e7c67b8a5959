/*
 * Shows a friend list of ListItemWrapper<UserProfile> entries, each with an optional letter
 * header, a network portrait and a user name. As a SectionIndexer, it maps each row to a section
 * number and finds the first row of a section by scanning the list in order. getView uses the two
 * methods together to show the letter only on the first row of each section. This works only when
 * entries with the same first letter sit next to each other. updateItems refills the held list in
 * place and refreshes the view.
 */
package cn.talvirix.sse309.hdd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.cache.DiskImageCache;
import cn.talvirix.sse309.hdd.model.UserProfile;
import cn.talvirix.sse309.hdd.view.sort.ListItemWrapper;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import java.util.List;

/**
 * 朋友列表适配器
 * 
 */
public class FriendListAdapter extends BaseAdapter implements SectionIndexer {

	private LayoutInflater inflater;
	private RequestQueue requestQueue;
	private DiskImageCache imageCache;
	/**
	 * The constructor keeps the caller's list, and updateItems changes that same list.
	 */
	private List<ListItemWrapper<UserProfile>> items;

	public FriendListAdapter(Context context,
			List<ListItemWrapper<UserProfile>> items) {

		this.inflater = LayoutInflater.from(context);

		requestQueue = AppData.getInstance().getRequestQueue();
		imageCache = AppData.getInstance().getCacheHelper();

		this.items = items;
	}

	/**
	 * 用新数据替换列表内容并刷新
	 */
	public void updateItems(List<ListItemWrapper<UserProfile>> newItems) {

		// Clearing runs before copying, so newItems must be a different list from the one held
		// here, or nothing would be left to copy.
		items.clear();
		items.addAll(newItems);
		// Tells the attached list view to rebind every visible row from the refilled list.
		notifyDataSetChanged();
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

		ListItemWrapper<UserProfile> currentItem = items.get(position);

		FriendViewHolder holder = null;
		if (convertView == null) {

			convertView = inflater
					.inflate(R.layout.activity_friend_list_item, null);
			holder = new FriendViewHolder();

			holder.letterText = (TextView) convertView
					.findViewById(R.id.tv_letter);
			holder.userPortrait = (NetworkImageView) convertView
					.findViewById(R.id.niv_userImage);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.tv_userName);
			convertView.setTag(holder);

		} else {

			holder = (FriendViewHolder) convertView.getTag();
		}

		// The section is the character code of the upper-cased first sort character, used only for
		// the header check that follows.
		int section = getSectionForPosition(position);

		// 分组的第一项显示字母
		if (position == getPositionForSection(section)) {

			holder.letterText.setVisibility(View.VISIBLE);
			holder.letterText.setText(currentItem.getSortLetter());
		} else {

			holder.letterText.setVisibility(View.GONE);
		}

		// The default and error drawables are set before the URL, so recycled rows do not flash
		// the previous friend's portrait.
		holder.userPortrait
				.setDefaultImageResId(R.drawable.default_user_portrait);
		holder.userPortrait
				.setErrorImageResId(R.drawable.default_user_portrait);

		// A new ImageLoader is built for each bind over the shared queue and disk cache.
		holder.userPortrait.setImageUrl(items.get(position).getData()
				.getAvatarUrl(), new ImageLoader(requestQueue,
				imageCache));

		holder.nameText.setText(items.get(position).getData()
				.getUserName());

		return convertView;
	}

	/**
	 * 列表项控件持有者
	 * 
	 */
	public final class FriendViewHolder {

		TextView letterText;
		public NetworkImageView userPortrait;
		public TextView nameText;
	}

	/**
	 * The section is the char code of the sort key's upper-cased first character, as
	 * getPositionForSection compares it. For example, "li" gives 76. Sort keys must be non-empty,
	 * or charAt(0) throws.
	 */
	@Override
	public int getSectionForPosition(int position) {
		return items.get(position).getSortLetter().toUpperCase().charAt(0);
	}

	@Override
	public int getPositionForSection(int section) {

		// A linear scan from the top returns the first matching row. Because getView calls it for
		// every row, binding costs time in proportion to the list length.
		for (int i = 0; i < getCount(); ++i) {

			String sortStr = items.get(i).getSortLetter();
			char firstChar = sortStr.toUpperCase().charAt(0);
			if (firstChar == section) {

				return i;
			}
		}

		// -1 means no entry starts with that character.
		return -1;
	}

	@SuppressWarnings("unused")
	private String toSectionLetter(String contact) {

		String letters = contact.trim().substring(0, 1).toUpperCase();
		if (letters.matches("[A-Z]")) {

			return letters;
		} else {

			return "#";
		}
	}

	@Override
	public Object[] getSections() {
		return null;
	}

}
