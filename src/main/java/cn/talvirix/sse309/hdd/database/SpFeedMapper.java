/*
 * Converts between Activity2 and an sp_feed row field by field, with a pairing that must be read
 * as written: for example, the title goes into content, the kind into teacher_id, the address into
 * image_ids and the rank into favor. toValues and fromCursor use the same twelve pairs, so a row
 * read back restores the same Activity2 fields.
 */
package cn.talvirix.sse309.hdd.database;

import android.content.ContentValues;
import android.database.Cursor;

import cn.talvirix.sse309.hdd.model.Activity2;

public class SpFeedMapper {
	
    /**
     * Unlike the other mappers, there is no null check, so a null activity throws here.
     */
    public static ContentValues toValues(Activity2 activity) {
		ContentValues values = new ContentValues();
		values.put("feed_id", activity.getActivityId());
		values.put("content", activity.getTitle());
		values.put("time", activity.getTimestamp());
		values.put("teacher_id", activity.getKind());
		values.put("teacher_name", activity.getDescription());
		values.put("portrait_id", activity.getLevel());
		values.put("image_ids", activity.getAddress());
		values.put("image_widths", activity.getCity());
		values.put("image_heights", activity.getRegion());
		values.put("class_id", activity.getDistrict());
		values.put("class_name", activity.getPhone());
		values.put("favor", activity.getRank());
		return values;
	}
	
	/**
	 * No exception is caught. A cursor that is not on a row, or a missing column, propagates to
	 * the caller instead of returning a partly filled object.
	 */
	public static Activity2 fromCursor(Cursor cursor) {
		Activity2 activity = new Activity2();
		activity.setActivityId(cursor.getInt(cursor.getColumnIndex("feed_id")));
		activity.setTitle(cursor.getString(cursor.getColumnIndex("content")));
		// time is read with getLong, so timestamps beyond the int range are restored intact.
		activity.setTimestamp(cursor.getLong(cursor.getColumnIndex("time")));
		activity.setKind(cursor.getInt(cursor.getColumnIndex("teacher_id")));
		activity.setDescription(cursor.getString(cursor.getColumnIndex("teacher_name")));
		activity.setLevel(cursor.getInt(cursor.getColumnIndex("portrait_id")));
		activity.setAddress(cursor.getString(cursor.getColumnIndex("image_ids")));
		activity.setCity(cursor.getString(cursor.getColumnIndex("image_widths")));
		activity.setRegion(cursor.getString(cursor.getColumnIndex("image_heights")));
		activity.setDistrict(cursor.getString(cursor.getColumnIndex("class_id")));
		activity.setPhone(cursor.getString(cursor.getColumnIndex("class_name")));
		activity.setRank(cursor.getInt(cursor.getColumnIndex("favor")));
		return activity;
	}

}
