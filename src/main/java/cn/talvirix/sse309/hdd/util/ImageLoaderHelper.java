/*
 * Builds a Volley ImageLoader for one ImageView. It pairs a listener that shows loaded bitmaps in
 * that view with a request queue shared by every helper and a per-helper in-memory bitmap cache of
 * up to 10 MB. Callers take the loader and listener from the getters and pass the listener to the
 * loader themselves.
 */
package cn.talvirix.sse309.hdd.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;
import android.widget.ImageView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageCache;
import com.android.volley.toolbox.ImageLoader.ImageListener;
import com.android.volley.toolbox.Volley;

public class ImageLoaderHelper {
	
	private ImageCacheImpl imageCache;
	private ImageLoader imageLoader = null;
	private ImageListener imageListener;
	private static RequestQueue sRequestQueue;

	/**
	 * Lazily creates one queue for the process; synchronized so concurrent first calls cannot
	 * create two, and built on the application context so the queue holds no Activity.
	 */
	private static synchronized RequestQueue getRequestQueue(Context ctx) {
		if (sRequestQueue == null) {
			sRequestQueue = Volley.newRequestQueue(ctx.getApplicationContext());
		}
		return sRequestQueue;
	}
	
	public ImageLoaderHelper(Context ctx, ImageView imageView){
		// 第二个参数是与imageView关联的未尝试下载前使用的图片
		imageListener = ImageLoader.getImageListener(imageView, 0, 0); 
		RequestQueue requestQueue = getRequestQueue(ctx); 
		imageCache = new ImageCacheImpl();
		imageLoader = new ImageLoader(requestQueue, imageCache);
	}

	public ImageLoader getImageLoader() {
		return imageLoader;
	}

	public void setImageLoader(ImageLoader imageLoader) {
		this.imageLoader = imageLoader;
	}

	public ImageListener getImageListener() {
		return imageListener;
	}

	public void setImageListener(ImageListener imageListener) {
		this.imageListener = imageListener;
	}

	class ImageCacheImpl implements ImageCache {
		private LruCache<String, Bitmap> bitmapCache;
		int lastSize;

		public ImageCacheImpl() {
			bitmapCache = new BitmapLruCache(this, 10 * 1024 * 1024); // 10M
		}

		@Override
		public Bitmap getBitmap(String key) {
			return bitmapCache.get(key);
		}

		@Override
		public void putBitmap(String key, Bitmap value) {
			bitmapCache.put(key, value);
		}
	}
}
