package cn.talvirix.sse309.hdd.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.R;

public class BadgeDrawables {
	public static Drawable createBadge(String text) {
	    
	    Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
	    	    
	    // get a canvas to paint over the bitmap
	    Canvas canvas = new Canvas(bitmap);
	    	    
	    // Create a paint object to change the rendering specifications of
	    // the drawing on the canvas
	    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FAKE_BOLD_TEXT_FLAG);
	    paint.setTextSize(80);
	    paint.setTextAlign(Paint.Align.CENTER);

	    Paint.FontMetrics fm = paint.getFontMetrics();
	    
	    paint.setColor(AppData.getInstance().getResources().getColor(R.color.badgeView_bg));
	    canvas.drawCircle(50, 50, 50, paint);
	   
	    // draw the text on the canvas
	    if (text != null) {
	        paint.setColor(Color.WHITE);
		    canvas.drawText(text, 50, 20 + (fm.bottom - fm.top) / 2, paint);
	    }
	    
	    canvas.save();

	    // create a drawable with the modified bitmap and return
	    Drawable result = new BitmapDrawable(bitmap);
	    result.setBounds(0, 0, result.getMinimumWidth(), result.getMinimumHeight());
	    return result;
	}
}
