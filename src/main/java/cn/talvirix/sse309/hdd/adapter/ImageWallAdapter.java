/*
 * Shows a list of bitmaps as image-wall cells, one ImageView per row. Each item is a map that
 * holds its bitmap under the key "imageItem". Rows are recycled through a holder in the view's
 * tag, and every bind replaces the cell's bitmap.
 */
package cn.talvirix.sse309.hdd.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.talvirix.sse309.hdd.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 图片墙适配器，显示图片墙图片
 * 
 */
public class ImageWallAdapter extends BaseAdapter {

	private ArrayList<HashMap<String, Bitmap>> images;
	private Context context;

	/**
	 * The only map key getView reads from each item.
	 */
	private static final String KEY_IMAGE = "imageItem";

	public ImageWallAdapter(Context context,
			ArrayList<HashMap<String, Bitmap>> images) {

		this.context = context;
		this.images = images;
	}

	public class ImageWallViewHolder {
		ImageView imageView;
	}

	@Override
	public int getCount() {
		return images.size();
	}

	@Override
	public Object getItem(int position) {
		return images.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ImageWallViewHolder imageWallViewHolder;
		if (convertView == null) {

			// A LayoutInflater is obtained from the stored context each time a new row is
			// inflated.
			convertView = LayoutInflater.from(context).inflate(
					R.layout.image_wall_item, null);
			imageWallViewHolder = new ImageWallViewHolder();
			imageWallViewHolder.imageView = (ImageView) convertView
					.findViewById(R.id.imageView1);
			convertView.setTag(imageWallViewHolder);
		} else {

			imageWallViewHolder = (ImageWallViewHolder) convertView.getTag();
		}

		// A map without this key gives null, which is then passed straight to setImageBitmap.
		Bitmap bitmap = (images).get(position).get(KEY_IMAGE);
		imageWallViewHolder.imageView.setImageBitmap(bitmap);
		return convertView;
	}
}
