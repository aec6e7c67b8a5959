/*
 * Memory LruCache for MemoryImageCache that costs each bitmap at row bytes times height, so its
 * maxsize is a byte budget.
 */
package cn.talvirix.sse309.hdd.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

class RowBytesLruCache extends LruCache<String, Bitmap> {
    final MemoryImageCache owner;

    RowBytesLruCache(MemoryImageCache owner, int maxsize) {
        super(maxsize);
        this.owner = owner;
    }

    @Override
    protected int sizeOf(String key, Bitmap bitmap) {
        return sizeOfBitmap(key, bitmap);
    }

    protected int sizeOfBitmap(String url, Bitmap bitmap) {
        // An ARGB_8888 bitmap 100 pixels wide and 50 high has 400 row bytes, costing 20000.
        return bitmap.getRowBytes() * bitmap.getHeight();
    }
}
