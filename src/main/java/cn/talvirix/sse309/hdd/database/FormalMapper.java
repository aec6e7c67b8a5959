/*
 * Converts between ImageInfo and a formal-table row, with the same pairing as CasualMapper plus
 * feed_kind, which carries the ImageInfo width. create_time holds the url, view_count the thumb,
 * feed_image the tag and ratio the height. toValues and fromCursor must keep identical pairings
 * for a row to read back as written.
 */
package cn.talvirix.sse309.hdd.database;

import android.content.ContentValues;
import android.database.Cursor;

import cn.talvirix.sse309.hdd.model.ImageInfo;

public class FormalMapper {
	
	public static ContentValues toValues(ImageInfo ii) {
		ContentValues values = new ContentValues();
		// Null input gives empty ContentValues instead of an exception.
		if (ii != null) {
			values.put("feed_id", ii.getId());
			values.put("feed_title", ii.getName());
			values.put("create_time", ii.getUrl());
			values.put("view_count", ii.getThumb());
			values.put("feed_content", ii.getCaption());
			values.put("feed_image", ii.getTag());
			values.put("ext", ii.getExtension());
			values.put("ratio", ii.getHeight());
			values.put("feed_kind", ii.getWidth());
		}
		return values;
	}
	
	/**
	 * Reads the current row only. On any exception, such as a missing column or a cursor past its
	 * last row, the trace is printed and the ImageInfo is returned with the fields set so far.
	 * Since feed_kind is read last, a failure on any earlier column also leaves the width unset.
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
			ii.setWidth(cursor.getInt(cursor.getColumnIndex("feed_kind")));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ii;
	}

}
