package cn.talvirix.sse309.hdd.view;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Adds setImage, which sets the bitmap through setImageBitmap (which also refits it).
 */
public class BitmapZoomView extends ZoomImageView {
    public BitmapZoomView(Context context) {
        super(context);
    }

    public void setImage(Bitmap bm) {
        super.setImageBitmap(bm);
    }
}
