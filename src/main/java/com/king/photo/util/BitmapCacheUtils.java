package com.king.photo.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.util.LruCache;

/**
 * Decodes image files scaled down to about a given size, keeping recent results in memory.
 */
public class BitmapCacheUtils {
    private static final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(40);

    /**
     * Returns the picture at path with both sides at most about maxSize pixels, or null when the
     * path is null or the file cannot be decoded.
     */
    public static Bitmap loadBitmap(String path, int maxSize) {
        if (path == null) {
            return null;
        }
        String key = path + "@" + maxSize;
        Bitmap bitmap = cache.get(key);
        if (bitmap != null && !bitmap.isRecycled()) {
            return bitmap;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= maxSize || options.outHeight / (sample * 2) >= maxSize) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap != null) {
            cache.put(key, bitmap);
        }
        return bitmap;
    }
}
