/*
 * Converts between ImageInfo and a casual-table row. Several columns carry properties other than
 * their names: create_time holds the url, view_count the thumb, feed_image the tag and ratio the
 * height. toValues and fromCursor use the same pairing, so changing one side requires the same
 * change on the other.
 */
package cn.talvirix.sse309.hdd.database;

import android.content.ContentValues;
import android.database.Cursor;

import cn.talvirix.sse309.hdd.model.ImageInfo;

public class CasualMapper {
	
	public static ContentValues toValues(ImageInfo ii) {
		ContentValues values = new ContentValues();
		// A null ImageInfo produces empty ContentValues, which the insert then receives as is.
		if (ii != null) {
			values.put("feed_id", ii.getId());
			values.put("feed_title", ii.getName());
			values.put("create_time", ii.getUrl());
			values.put("view_count", ii.getThumb());
			values.put("feed_content", ii.getCaption());
			values.put("feed_image", ii.getTag());
			values.put("ext", ii.getExtension());
			values.put("ratio", ii.getHeight());
		}
		return values;
	}
	
	/**
	 * Reads the row the cursor is positioned on. Any exception, including reading past the last
	 * row, is printed, and the ImageInfo is returned with whatever fields were set before it.
	 */
	public static ImageInfo fromCursor(Cursor cursor) {
		ImageInfo ii = new ImageInfo();
		try {
			ii.setId(cursor.getInt(cursor.getColumnIndex("feed_id")));
			ii.setName(cursor.getString(cursor.getColumnIndex("feed_title")));
			ii.setUrl(cursor.getString(cursor.getColumnIndex("create_time")));
			ii.setThumb(cursor.getString(cursor.getColumnIndex("view_count")));
			ii.setCaption(cursor.getString(cursor.getColumnIndex("feed_content")));
			ii.setTag(cursor.getString(cursor.getColumnIndex("feed_image")));
			ii.setExtension(cursor.getString(cursor.getColumnIndex("ext")));
			ii.setHeight(cursor.getInt(cursor.getColumnIndex("ratio")));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ii;
	}

}
