/*
 * Single-tier Volley ImageCache holding bitmaps in memory, keyed by the raw URL without hashing,
 * with a 10 MB budget measured by RowBytesLruCache.
 */
package cn.talvirix.sse309.hdd.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader.ImageCache;

public class MemoryImageCache implements ImageCache {
    private LruCache<String, Bitmap> cache;

    public MemoryImageCache() {
        cache = new RowBytesLruCache(this, 10 * 1024 * 1024); // 默认是10MB。
    }

    @Override
    public Bitmap getBitmap(String url) {
        return cache.get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        cache.put(url, bitmap);
    }
}
