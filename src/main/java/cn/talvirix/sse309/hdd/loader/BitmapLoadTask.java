/*
 * Loads one image from the path ImageLoader.imagePath gives for an index and size, decoding it off
 * the UI thread in doInBackground and handing the Drawable, with the same index, to the callback
 * in onPostExecute on the UI thread.
 */
package cn.talvirix.sse309.hdd.loader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

import cn.talvirix.sse309.hdd.cache.ImageLoader;
import cn.talvirix.sse309.hdd.cache.ImageLoader.DrawableCallback;

public class BitmapLoadTask extends AsyncTask<Void, Void, Drawable>{

    private int index;
    private DrawableCallback listener;
    private int size;

    public BitmapLoadTask(int index, int size, DrawableCallback callback) {
        this.listener = callback;
        this.index = index;
        this.size = size;
    }


    @Override
    protected Drawable doInBackground(Void... params) {

        return loadDrawable(params);
    }

    @Override
    protected void onPostExecute(Drawable result) {

        deliver(result);
    }

    protected Drawable loadDrawable(Void... params){
        String path = ImageLoader.imagePath(index, size);
        Bitmap bitmap=BitmapFactory.decodeFile(path);
        // If decodeFile cannot read or decode the file it returns null, and a BitmapDrawable is
        // still built around it and delivered.
        Drawable drawable=new BitmapDrawable(bitmap);
        return drawable;
    }

    protected void deliver(Drawable drawable){
        // Without a callback the loaded drawable is simply dropped.
        if(listener!=null){
            listener.onLoaded(drawable, index);
        }
    }


}
