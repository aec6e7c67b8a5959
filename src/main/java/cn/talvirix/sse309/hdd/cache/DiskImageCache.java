/*
 * Two-tier image cache for Volley's ImageLoader: lookups try an in-memory LruCache first, then a
 * DiskLruCache in the app's image directory, and disk hits are copied back into memory. Stores
 * write to both tiers. Both tiers are keyed by CryptoUtils.md5 of the URL, so getBitmap and
 * putBitmap always agree on the key. If the disk cache fails to open, diskCache stays null and the
 * disk helpers return at once, leaving a memory-only cache.
 */
package cn.talvirix.sse309.hdd.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.util.CryptoUtils;

import com.android.volley.toolbox.ImageLoader.ImageCache;

import com.jakewharton.disklrucache.DiskLruCache;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DiskImageCache implements ImageCache {
    private static DiskImageCache instance;

    private LruCache<String, Bitmap> memoryCache;
    private DiskLruCache diskCache;

    /**
     * Field initializers run before the constructor body, so cacheSize is set when the memory tier
     * is built; with a 256 MB heap limit, the tier holds 32 MB of bitmap bytes.
     */
    int maxMemory = (int) Runtime.getRuntime().maxMemory();
    // 缓存大小为系统分配给应用程序内存的1/8
    final int cacheSize = maxMemory / 8;
    /**
     * 10 MB, that is 10485760 bytes, of PNG data on disk before DiskLruCache evicts its least
     * recently used entries.
     */
    final long diskCacheSize = 10 * 1024 * 1024;
    String cacheName = "image";

    public DiskImageCache() {
        memoryCache = new ByteCountLruCache(this, cacheSize);

        File dir = AppData.getInstance().getImageDir();
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Used as DiskLruCache's app version: opening with a different version code discards the
        // stored entries, so each app update starts with an empty disk cache.
        int version = AppData.getInstance().getDataManager().getVersionCode();

        try {
            // The value count of 1 gives each entry a single stream, which is why reads and writes
            // use index 0.
            diskCache = DiskLruCache.open(dir, version, 1, diskCacheSize);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static DiskImageCache getInstance() {
        if (instance == null) {
            synchronized (DiskImageCache.class) {
                if (instance == null) {
                    instance = new DiskImageCache();
                }
            }
        }
        return instance;
    }

    @Override
    public Bitmap getBitmap(String url) {
        String tag = hashKey(url);
        Bitmap bitmap = memoryCache.get(tag);
        if (bitmap == null) {
            // A memory miss costs a disk read and a decode; putting the result in memory spares
            // later lookups both steps.
            bitmap = readDiskBitmap(tag);
            if(bitmap != null) {
                memoryCache.put(tag, bitmap);
            }
        }
        return bitmap;
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        String tag = hashKey(url);
        memoryCache.put(tag, bitmap);
        // Memory is filled first, so the bitmap can be served even if the disk write fails or is
        // skipped.
        writeDiskBitmap(tag, bitmap);
    }

    private Bitmap readDiskBitmap(String key) {
        if (diskCache == null) {
            return null;
        }
        try {
            // A null snapshot means no entry for the key. decodeStream may also return null for
            // unreadable data, and that null is not cached.
            DiskLruCache.Snapshot snapshot = diskCache.get(key);
            if (snapshot != null) {
                InputStream inputStream = snapshot.getInputStream(0);
                if (inputStream != null) {
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                    inputStream.close();
                    return bitmap;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    private void writeDiskBitmap(String key, Bitmap bitmap) {
        if (diskCache == null) {
            return;
        }
        try {
            // edit returns null while another edit of the same key is open, and the write is then
            // skipped.
            DiskLruCache.Editor edit = diskCache.edit(key);
            if (edit != null) {
                OutputStream outputStream = edit.newOutputStream(0);
                try {
                    // PNG is lossless and ignores the quality argument, so the 0 does not lower
                    // quality.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 0, outputStream);
                    outputStream.close();
                    edit.commit();
                } catch (IOException e) {
                    try {
                        // Aborting releases the entry so that later edits of this key are not
                        // blocked. The rethrown exception is logged by the outer catch.
                        edit.abort();
                    } catch (IllegalStateException ignored) {
                        // commit had already released the entry before it failed
                    }
                    throw e;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private String hashKey(String key) {
        return CryptoUtils.md5(key);
    }
}
