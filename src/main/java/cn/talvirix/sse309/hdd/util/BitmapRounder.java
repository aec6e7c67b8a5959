/*
 * Makes new ARGB_8888 copies of a bitmap. toRoundBitmap, and its alias round, crops the centred
 * square and clips it to a circle; roundCorners keeps the whole image with a corner radius of one
 * eighth of the shorter side. Both draw through clip, which paints the source as a shader inside a
 * rounded rectangle; null input returns null.
 */
package cn.talvirix.sse309.hdd.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

/** Round and round-cornered copies of bitmaps (portraits). */
public class BitmapRounder {

	/** a circle cut from the centre of the bitmap */
	public static Bitmap toRoundBitmap(Bitmap bitmap) {
		if (bitmap == null) {
			return null;
		}
		int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
		// For a 300x200 bitmap, size is 200 and the crop starts at x 50, y 0.
		Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2, (bitmap.getHeight() - size) / 2, size, size);
		// A radius of half the side turns the rounded square into a full circle.
		return clip(square, size / 2f);
	}

	public static Bitmap round(Bitmap bitmap) {
		return toRoundBitmap(bitmap);
	}

	/** corners rounded by an eighth of the shorter side */
	public static Bitmap roundCorners(Bitmap bitmap) {
		if (bitmap == null) {
			return null;
		}
		return clip(bitmap, Math.min(bitmap.getWidth(), bitmap.getHeight()) / 8f);
	}

	private static Bitmap clip(Bitmap bitmap, float radius) {
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// The rectangle drawn equals the bitmap's own size, so the shader maps each pixel once and
		// CLAMP only matters at the edges.
		paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
		new Canvas(output).drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), radius, radius, paint);
		return output;
	}
}
