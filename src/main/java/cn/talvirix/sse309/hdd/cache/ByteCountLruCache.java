/*
 * Memory tier of DiskImageCache, whose entries cost their bitmap's getByteCount, so the LruCache
 * budget passed as maxSize is measured in bytes.
 */
package cn.talvirix.sse309.hdd.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

class ByteCountLruCache extends LruCache<String, Bitmap> {

    final DiskImageCache owner;

    ByteCountLruCache(DiskImageCache owner, int maxSize) {
        super(maxSize);
        this.owner = owner;
    }

    @Override
    protected int sizeOf(String key, Bitmap bitmap) {
        return byteSize(key, bitmap);
    }

    /**
     * Called by sizeOf on each put, so the reported size is what the cache adds and later
     * subtracts when the entry is evicted.
     */
    protected int byteSize(String key, Bitmap bitmap) {
        return bitmap.getByteCount();
    }
}
