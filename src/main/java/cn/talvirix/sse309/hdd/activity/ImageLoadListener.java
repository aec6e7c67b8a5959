package cn.talvirix.sse309.hdd.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.android.volley.Response;

import cn.talvirix.sse309.hdd.view.BitmapZoomView;

/**
 * Stores bitmaps in arrival order, because the slot is loadedCount rather than the image's page
 * index.
 */
class ImageLoadListener implements Response.Listener<Bitmap> {
    final BrowseImageActivity activity;
    private final BitmapZoomView imageView;

    ImageLoadListener(BrowseImageActivity activity, BitmapZoomView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public void onResponse(Bitmap response) {
        imageView.setImage(response);
        // Keeps the index below imagePaths.size(). Extra responses only update the view.
        if (activity.loadedCount < activity.imagePaths.size()) {
            activity.loadedBitmaps[activity.loadedCount++] = response;
        }
        // Only successful loads count, so the bar stays visible while any image has not arrived.
        if (activity.loadedCount == activity.imagePaths.size() && activity.loadingProgressBar != null) {
            activity.loadingProgressBar.setVisibility(View.GONE);
        }
    }
}
