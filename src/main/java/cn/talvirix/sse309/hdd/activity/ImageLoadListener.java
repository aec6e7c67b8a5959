package cn.talvirix.sse309.hdd.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.android.volley.Response;

import cn.talvirix.sse309.hdd.view.BitmapZoomView;

/**
 * Stores each bitmap in the slot of its page, whatever order the responses arrive in.
 */
class ImageLoadListener implements Response.Listener<Bitmap> {
    final BrowseImageActivity activity;
    private final BitmapZoomView imageView;
    private final int position;

    ImageLoadListener(BrowseImageActivity activity, BitmapZoomView imageView, int position) {
        this.activity = activity;
        this.imageView = imageView;
        this.position = position;
    }

    @Override
    public void onResponse(Bitmap response) {
        imageView.setImage(response);
        // A page loaded a second time (the pager re-creates it) is counted once.
        if (activity.loadedBitmaps[position] == null) {
            activity.loadedCount++;
        }
        activity.loadedBitmaps[position] = response;
        // Only successful loads count, so the bar stays visible while any image has not arrived.
        if (activity.loadedCount == activity.imagePaths.size() && activity.loadingProgressBar != null) {
            activity.loadingProgressBar.setVisibility(View.GONE);
        }
    }
}
