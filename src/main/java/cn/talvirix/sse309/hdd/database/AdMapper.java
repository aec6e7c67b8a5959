/*
 * Converts between Setting and a row of the ad table, with Setting's code, level, name and value
 * carried in advertising_id, advertising_type, advetising_image and advertising_image_link.
 * toValues and fromCursor use the same pairing, so a row written by one reads back the same
 * through the other.
 */
package cn.talvirix.sse309.hdd.database;

import android.content.ContentValues;
import android.database.Cursor;

import cn.talvirix.sse309.hdd.model.Setting;

public class AdMapper {

	public static ContentValues toValues(Setting ad) {
		ContentValues values = new ContentValues();
		// A null Setting yields empty ContentValues rather than an exception.
		if (ad != null) {
			values.put("advertising_id", ad.getCode());// 广告ID
			values.put("advertising_type", ad.getLevel());// 广告类型
			// The column name is spelled as in DbHelper's CREATE TABLE and must match it exactly.
			values.put("advetising_image", ad.getName());// 广告图片
			values.put("advertising_image_link", ad.getValue());// 广告链接
		}
		return values;
	}

	/**
	 * Reads the cursor's current row, so the caller must have moved it onto one. Any failure, such
	 * as a missing column, is printed and the partly filled Setting is still returned.
	 */
	public static Setting fromCursor(Cursor cursor) {
		Setting ad = new Setting();
		try {
			ad.setCode(cursor.getInt(cursor.getColumnIndex("advertising_id")));
			ad.setLevel(cursor.getInt(cursor.getColumnIndex("advertising_type")));
			ad.setName(cursor.getString(cursor.getColumnIndex("advetising_image")));
			ad.setValue(cursor.getString(cursor.getColumnIndex("advertising_image_link")));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ad;
	}

}
