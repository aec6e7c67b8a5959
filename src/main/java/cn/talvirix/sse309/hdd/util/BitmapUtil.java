package cn.talvirix.sse309.hdd.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import cn.talvirix.sse309.hdd.AppData;

public class BitmapUtil {

	/** The image in data as a Drawable, or null when it does not decode. */
	public static Drawable decodeBitmap(byte[] data) {
		if (data == null) {
			return null;
		}
		Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
		return bitmap == null ? null : new BitmapDrawable(AppData.getInstance().getResources(), bitmap);
	}
}
