package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Stand-in for the UMeng share SDK's UMImage: a shared picture, from a drawable resource, a
 * bitmap or an image URL. It holds what it was given.
 */
public class UMImage {

    private int resourceId;
    private Bitmap bitmap;
    private String url;

    public UMImage(Context context, int resourceId) {
        this.resourceId = resourceId;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public UMImage(Context context, String url) {
        this.url = url;
    }

    public int getResourceId() {
        return resourceId;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getUrl() {
        return url;
    }

    /** A line telling which picture this is. */
    @Override
    public String toString() {
        if (url != null) {
            return url;
        }
        if (bitmap != null) {
            return "bitmap " + bitmap.getWidth() + "x" + bitmap.getHeight();
        }
        return "resource 0x" + Integer.toHexString(resourceId);
    }
}
