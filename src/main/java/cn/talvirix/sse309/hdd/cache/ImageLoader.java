/*
 * Loads image drawables by id and size through three tiers: a memory map of soft references, a PNG
 * file on external storage, and a network query. loadDrawable returns a drawable only on a memory
 * hit; otherwise it returns null and the result arrives later through the DrawableCallback. Both
 * the file and the network paths put the result into memory before calling back. pendingKeys
 * records id and size pairs whose network request or file write is still running, so repeated
 * calls do not start duplicate requests; ImageStoreThread removes keys from it on its own thread.
 */
package cn.talvirix.sse309.hdd.cache;

import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.util.Base64;

import cn.talvirix.sse309.hdd.loader.BitmapLoadTask;
import cn.talvirix.sse309.hdd.query.QueryTask;
import cn.talvirix.sse309.hdd.network.query.ImageQuery;
import cn.talvirix.sse309.hdd.response.ImageResponse;
import cn.talvirix.sse309.hdd.util.BitmapUtil;
import cn.talvirix.sse309.hdd.util.FileUtils;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.HashSet;

public class ImageLoader {

    public static final String IMAGE_DIR = "images/";

    /**
     * Gets null on failure, and an imageId of -1 when the network reply itself was null.
     */
    public static interface DrawableCallback {
        public void onLoaded(Drawable drawable, int imageId);
    }

    private static ImageLoader instance = new ImageLoader();
    /**
     * Soft references let the garbage collector drop drawables under memory pressure; a cleared
     * entry stays in the map but counts as a miss.
     */
    private HashMap<String, SoftReference<Drawable>> memoryCache =
            new HashMap<String, SoftReference<Drawable>>();
    private HashSet<String> pendingKeys = new HashSet<String>();

    private ImageLoader() {

    }

    /**
     * Only a memory hit returns non-null; every other path answers through callback.
     */
    public Drawable loadDrawable(int imageId, int size, DrawableCallback callback) {
        System.out.println("loadDrawable. Id: " + imageId);
        if (memoryCache.containsKey(cacheKey(imageId, size))) {
            System.out.println("Image " + imageId + " found in cache.");
            SoftReference<Drawable> ref = memoryCache.get(cacheKey(imageId, size));
            Drawable d = ref.get();

            if (d != null) { // 缓存中如果有，马上返回。
                return d;
            }
        }


        // Each call that finds the file starts its own BitmapLoadTask, because pendingKeys is
        // checked only on the network path.
        if (hasLocalFile(imageId, size)) {
            System.out.println("Image " + imageId + " found in file.");
            // 从硬盘中读取，AsyncTask免得卡在UI线程。
            new BitmapLoadTask(imageId, size,
                    new CachingCallback(imageId, size, callback)).execute();
            // 然后存入内存后，也要调一下callback
            return null;
        }

        // 硬盘中都没有。就看有没有正在后台进行的下载。
        if (pendingKeys.contains(cacheKey(imageId, size))) {
            // 有正在进行的下载，就不用重复开一个下载了。
            return null;
        } else { // 那么就在Memory Cache中没命中，硬盘Cache也没命中，且后台没有similar的后台任务。

            System.out.println("Query from network.");
            // The query carries only the id and SCALE_IMAGE_TYPE; size serves only for the cache
            // key and file path.
            requestFromNetwork(new ImageQuery(Integer.toString(imageId), ImageQuery.SCALE_IMAGE_TYPE), imageId, size, callback);
            // Stays set until ImageStoreThread has written the file, or until a reply comes that
            // stores none. This stops repeated calls for the same id and size from starting more
            // requests.
            pendingKeys.add(cacheKey(imageId, size));
            return null;
        }
    }

    /**
     * For example, id 42 and size 100 give "42_100".
     */
    private static String cacheKey(int imageId, int size) {
        return new StringBuilder().append(imageId).append("_").append(size).toString();
    }

    /**
     * Wraps the caller's callback so that a drawable loaded from file is cached before it is
     * handed on.
     */
    private class CachingCallback implements DrawableCallback {
        // 存储缓存的代理。
        private int imageId;
        private int size;
        private DrawableCallback callback;

        public CachingCallback(int imageId, int size, DrawableCallback callback) {
            this.imageId = imageId;
            this.size = size;
            this.callback = callback;
        }

        @Override
        public void onLoaded(Drawable drawable, int imageId) {
            // Keyed by the fields, not the imageId argument, with the same "id_size" format as
            // cacheKey.
            memoryCache.put(
                    new StringBuilder().append(this.imageId).append("_").append(this.size).toString(),
                    new SoftReference<Drawable>(drawable));

            // With a null callback the drawable is only cached.
            if (callback != null) {
                callback.onLoaded(drawable, imageId);
            }
        }
    }

    private class NetworkCallback implements QueryTask.Callback<ImageResponse> {
        private int imageId;
        private int size;
        private DrawableCallback callback;

        public NetworkCallback(int imageId, int size, DrawableCallback callback) {
            this.imageId = imageId;
            this.size = size;
            this.callback = callback;
        }

        @Override
        public void onResult(ImageResponse r) {
            if (r == null) {
                // Clearing the key lets a later call retry the request.
                pendingKeys.remove(cacheKey(imageId, size));
                callback.onLoaded(null, -1);
                return;
            }

            if (r.getBase64() != null && !r.getBase64().equals("")) {
                System.out.println("Image loaded from network. Id: " + imageId);
                // The raw bytes are kept for the file, so the stored PNG is the downloaded data,
                // not a re-encoded bitmap.
                byte[] data = Base64.decode(r.getBase64(), Base64.DEFAULT);
                Drawable d = BitmapUtil.decodeBitmap(data);

                memoryCache.put(ImageLoader.cacheKey(imageId, size), new SoftReference<Drawable>(d));

                // The caller gets the drawable before the file write starts; the key stays pending
                // until the write ends.
                callback.onLoaded(d, imageId);

                if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                    System.out.println("Start store image. Id: " + imageId);
                    new ImageStoreThread(imageId, size, data).start();
                } else {
                    // No store thread will run, so the key is cleared here or it would block every
                    // later request for this id and size.
                    pendingKeys.remove(cacheKey(imageId, size));
                }
            } else {
                // Base64数据为空。
                pendingKeys.remove(cacheKey(imageId, size));
                // Unlike a null reply, an empty payload reports the real imageId.
                callback.onLoaded(null, imageId);
            }

        }
    }

    private class ImageStoreThread extends Thread {
        // 负责将网络上的图片数据存放在硬盘上。使用线程，免得卡住后面的事。
        private int imageId;
        private int size;
        private byte[] imageData;

        public ImageStoreThread(int imageId, int size, byte[] imageData) {
            this.imageId = imageId;
            this.size = size;
            this.imageData = imageData;
        }

        @Override
        public void run() {
            // Same path that hasLocalFile checks, so later loads take the file branch once this
            // write is done.
            String path = imagePath(imageId, size);
            System.out.println("Store image to " + path);
            FileUtils.writeFileBytes(path, imageData);

            // Removed only after the write, so a call made during the write does not start another
            // request.
            pendingKeys.remove(cacheKey(imageId, size));
        }
    }

    private void requestFromNetwork(ImageQuery query, int imageId, int size, DrawableCallback callback) {
        QueryTask<ImageResponse> task = new QueryTask<ImageResponse>(new NetworkCallback(imageId, size, callback));
        task.execute(query);
    }

    public static String imagePath(int imageId, int size) {
        // For id 42 and size 100: the app's external directory, then "images/42_100.png".
        return new StringBuilder()
                .append(FileUtils.getAppExternalDir())
                .append(IMAGE_DIR)
                .append(cacheKey(imageId, size))
                .append(".png")
                .toString();
    }

    public static boolean hasLocalFile(int imageId, int size) {
        return (new File(imagePath(imageId, size))).exists();
    }

    public static ImageLoader getInstance() {
        return instance;
    }
}
