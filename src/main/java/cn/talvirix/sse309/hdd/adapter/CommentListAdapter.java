/*
 * Fills comment rows from a list of Activity2 items, reusing recycled rows through a private
 * holder kept in each row's tag. Text comes from the item and its banner, and the time string
 * passes through DateUtils.formatTime. The image URL is built by an ImageRef from the item's email
 * and website values at size 200. Images load through Volley with the queue and disk cache from
 * AppData, and a row whose URL equals the placeholder string hides its image view.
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

public class CommentListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<Activity2> items;
	private RequestQueue imageLoader;
	private DiskImageCache imageCache;
	
	/**
	 * Keeps the caller's list by reference and takes the shared queue and disk cache from AppData.
	 */
	public CommentListAdapter(Context context, List<Activity2> items){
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
		CommentHolder holder;
		
		if(convertView == null){
			convertView = inflater.inflate(R.layout.activity_my_comment_item, null);
			holder = new CommentHolder();
			
			holder.publisher = (TextView)convertView.findViewById(R.id.tv_comment_publisher);
			holder.time = (TextView)convertView.findViewById(R.id.tv_comment_time);
			holder.title = (TextView)convertView.findViewById(R.id.tv_comment_title);
			holder.content = (TextView)convertView.findViewById(R.id.tv_comment_content);
			holder.image = (NetworkImageView)convertView.findViewById(R.id.niv_comment_item);
			
			convertView.setTag(holder);
		}
		else{
			holder = (CommentHolder)convertView.getTag();
		}
		
		// getBanner() is dereferenced without a check, so every item needs a non-null banner or
		// binding throws NullPointerException.
		holder.publisher.setText(items.get(position).getBanner().getLink());
		holder.title.setText(items.get(position).getDescription());
		holder.content.setText(items.get(position).getTitle());
		holder.time.setText(DateUtils.formatTime(items.get(position).getBanner().getThumbUrl()));
		
		holder.image.setDefaultImageResId(R.drawable.default_200);
		holder.image.setErrorImageResId(R.drawable.default_200);
		
		// A new ImageRef is built per bind from the item's two values; buildUrl(200) gives the URL
		// requested for this row.
		ImageRef imageRef = new ImageRef();
		imageRef.setPrefix(items.get(position).getEmail());
		imageRef.setSuffix(items.get(position).getWebsite());
		String imageUrl = imageRef.buildUrl(200);
		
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
	 * Per-row view cache, private because only this adapter creates and reads it.
	 */
	private final class CommentHolder{
		public TextView publisher;
		public NetworkImageView image;
		public TextView time;
		public TextView title;
		public TextView content;
	}

}
