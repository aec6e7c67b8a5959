/*
 * Fills free-chat rows from a list of Activity2 items, reusing rows through a holder stored in the
 * row's tag. For each position it writes the description, title, a view count suffixed with "次浏览"
 * and a time formatted by DateUtils. The image URL comes from an ImageRef built on the item's
 * email and website values, loaded through Volley with the AppData queue and disk cache. When the
 * URL is the placeholder string, the image view is hidden instead.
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
import cn.talvirix.sse309.hdd.model.Activity2;
import cn.talvirix.sse309.hdd.model.ImageRef;
import cn.talvirix.sse309.hdd.util.DateUtils;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import java.util.List;

public class FreeChatListAdapter2 extends BaseAdapter {
	private LayoutInflater inflater;
	private List<Activity2> items;
	private RequestQueue imageLoader;
	private DiskImageCache imageCache;
	
	/**
	 * Keeps the list by reference and reuses the application-wide queue and disk cache from
	 * AppData.
	 */
	public FreeChatListAdapter2(Context context, List<Activity2> items){
		this.inflater = LayoutInflater.from(context);
		this.items = items;
		imageLoader = AppData.getInstance().getRequestQueue();
		imageCache = AppData.getInstance().getCacheHelper();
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
		FreeChatHolder holder;

		// A null convertView means no row is available to recycle, so a new one is inflated and
		// its child views are looked up once into the holder.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.fragment_forum_free_chat_item, null);
			holder = new FreeChatHolder();

			holder.title = (TextView)convertView.findViewById(R.id.tv_freeChatTitle);
			holder.viewCount = (TextView)convertView.findViewById(R.id.tv_freeChatViewCount);
			holder.image = (NetworkImageView)convertView.findViewById(R.id.iv_freeChatPic);
			holder.time = (TextView)convertView.findViewById(R.id.tv_freeChatTime);
			holder.content = (TextView)convertView.findViewById(R.id.tv_freeChatContent);

			convertView.setTag(holder);
		} else {
			holder = (FreeChatHolder) convertView.getTag();
		}

		// Every text view is rewritten on each bind so recycled rows show only the current item.
		holder.title.setText(items.get(position).getDescription());
		// Concatenation with "次浏览" gives a label such as "5次浏览" for kind 5.
		holder.viewCount.setText(items.get(position).getKind() + "次浏览");
		holder.time.setText(DateUtils.formatTime(items.get(position).getRemark()));
		holder.content.setText(items.get(position).getTitle());
		
		holder.image.setDefaultImageResId(R.drawable.default_200);
		holder.image.setErrorImageResId(R.drawable.default_200);
		
		// ImageRef joins the item's two values into a URL at size 200.
		ImageRef imageRef = new ImageRef();
		imageRef.setPrefix(items.get(position).getEmail());
		imageRef.setSuffix(items.get(position).getWebsite());
		String imageUrl = imageRef.buildUrl(200);
		
		// A placeholder URL hides the image with GONE; a real one starts the load and restores
		// VISIBLE, which a recycled row needs if its previous item had no image.
		if(!imageUrl.equals("http://noImage.jpg")) {
			 holder.image.setImageUrl(imageUrl, 
				new ImageLoader(imageLoader, imageCache));
			holder.image.setVisibility(View.VISIBLE);
		} else {
			holder.image.setVisibility(View.GONE);
		}

		return convertView;
	}
	
	/**
	 * Holds the row's views between binds.
	 */
	private final class FreeChatHolder {
		public TextView title;
		public TextView viewCount;
		public NetworkImageView image;
		public TextView time;
		public TextView content;
	}
}
