package cn.talvirix.sse309.hdd.view;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Adds setImage, which sets the bitmap through setImageBitmap.
 */
public class BitmapZoomView extends f.a.a.a.c_2 {
    public BitmapZoomView(Context context) {
        super(context);
    }

    public void setImage(Bitmap bm) {
        super.setImageBitmap(bm);
        if (a != null)
            a.d();
    }
}
