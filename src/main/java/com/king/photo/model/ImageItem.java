package com.king.photo.model;

import android.graphics.Bitmap;

import com.king.photo.util.BitmapCacheUtils;

import java.io.Serializable;

public class ImageItem implements Serializable {
    /**
     * Changing this value stops objects serialized with it from being read back.
     */
    private static final long serialVersionUID = 1L;
    public String id;
    public String name;
    public String path;
    public boolean selected = false;
    private transient Bitmap bitmap; // 当前item所代表的图片bitmap

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Decodes from path on first call, passing 512 to loadBitmap, then caches the result. A bitmap
     * given to setBitmap is returned as is, and path is not read, until it is recycled.
     */
    public Bitmap getBitmap() {
        if (bitmap == null || bitmap.isRecycled()) {
            bitmap = BitmapCacheUtils.loadBitmap(path, 512);
        }
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }


}
