/*
 * Binds UserProfile items into rows showing an avatar, the user name, a gender icon and a text
 * field filled from getMobile(). The avatar loads through Volley using the static queue from
 * getSharedQueue and this adapter's MemoryImageCache. Each row keeps its view holder in its tag,
 * so recycled rows skip the findViewById lookups. The list is held by reference and must be
 * non-null.
 */
package cn.talvirix.sse309.hdd.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.cache.MemoryImageCache;
import cn.talvirix.sse309.hdd.model.UserProfile;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.Volley;

import java.util.List;

/**
 * Lists nearby users. This adapter uses one request queue shared by all instances and builds its
 * own in-memory cache, so loaded
 * avatars last only as long as the adapter and are not shared with other lists.
 */
public class NearMemberListAdapter extends BaseAdapter {
	/**
	 * Log tag used by the verbose getView trace.
	 */
	private static final String TAG = "NearMemberActivityAdapter";
	private LayoutInflater inflater;
	private List<UserProfile> items;
	private RequestQueue imageLoader;
	private MemoryImageCache imageCache;
	/**
	 * Static, so one queue serves every instance of this adapter for the life of the process.
	 */
	private static RequestQueue sRequestQueue;

	/**
	 * Creates the queue lazily on first use; synchronized so two adapters built at once cannot
	 * each create one. The application context is used so the static queue does not keep the first
	 * caller's Activity alive.
	 */
	private static synchronized RequestQueue getSharedQueue(Context context) {
		if (sRequestQueue == null) {
			sRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
		}
		return sRequestQueue;
	}

	public NearMemberListAdapter(Context context, List<UserProfile> items) {
		// The queue is shared across instances, but the new MemoryImageCache below belongs to this
		// adapter alone.
		imageLoader = getSharedQueue(context);
		imageCache = new MemoryImageCache();
		inflater = LayoutInflater.from(context);
		this.items = items;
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

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Verbose trace of which position is bound and whether a recycled view was passed.
		Log.v(TAG, "getView " + position + " " + convertView);

		NearMemberHolder holder;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.activity_near_member_item,
					null);

			holder = new NearMemberHolder();
			
			holder.image = (NetworkImageView) convertView
					.findViewById(R.id.niv_userImage);
			holder.userName = (TextView) convertView
					.findViewById(R.id.tv_userName);
			holder.gender = (ImageView) convertView.findViewById(R.id.iv_gender);
			holder.distance = (TextView) convertView.findViewById(R.id.tv_distance);
			convertView.setTag(holder);
		} else {
			holder = (NearMemberHolder) convertView.getTag();
		}
		
		// The default portrait shows while the avatar loads and stays if the request fails.
		holder.image.setDefaultImageResId(R.drawable.default_user_portrait);
		holder.image.setErrorImageResId(R.drawable.default_user_portrait);
		holder.image.setImageUrl(items.get(position).getAvatarUrl(), 
				new ImageLoader(imageLoader, imageCache));
		
		holder.userName.setText(items.get(position).getUserName());
		
		// Gender 0 selects the girl drawable; any other value, including unexpected codes, selects
		// boy. Both branches set the background, so a recycled row never keeps the previous user's
		// icon.
		if (items.get(position).getGender() == 0)
			holder.gender.setBackgroundResource(R.drawable.girl);
		else
			holder.gender.setBackgroundResource(R.drawable.boy);
		
		holder.distance.setText(items.get(position).getMobile());
		
		return convertView;
	}

	
	/**
	 * Holds the four child views of a row.
	 */
	public final class NearMemberHolder {
		public NetworkImageView image;
		public TextView userName;
		public ImageView gender;
		public TextView distance;
	}
}
