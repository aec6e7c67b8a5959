/*
 * LruCache that weighs each entry by its bitmap's bytes, row bytes times height, so maxSize caps
 * total bytes; every measurement is also stored in the owner's lastSize.
 */
package cn.talvirix.sse309.hdd.util;

import android.graphics.Bitmap;
import android.util.LruCache;

class BitmapLruCache extends LruCache {
	final ImageLoaderHelper.ImageCacheImpl owner;
	BitmapLruCache(ImageLoaderHelper.ImageCacheImpl owner, int maxSize) {
		super(maxSize);
		this.owner = owner;
	}

	@Override
	protected int sizeOf(Object key, Object value) {
		return measureBitmap((String)key, (Bitmap)value);
	}

	/**
	 * 计算bitmap的内存占用大小
	 */
	protected int measureBitmap(String key, Bitmap bitmap) {
		owner.lastSize = bitmap.getRowBytes() * bitmap.getHeight();
		return owner.lastSize;
	}
}
