/*
 * Converts Banner2 objects to and from ydl_notice rows, pairing eight properties with eight notice
 * and image columns. Property names and column names do not match, so these two methods are the
 * only link between them. fromCursor reads the row the cursor is currently on and does not move
 * the cursor.
 */
package cn.talvirix.sse309.hdd.database;

import android.content.ContentValues;
import android.database.Cursor;

import cn.talvirix.sse309.hdd.model.Banner2;

public class NoticeMapper {

    /**
     * 将Banner2对象转换为ContentValues
     */
    public static ContentValues toContentValues(Banner2 banner) {
        ContentValues res = new ContentValues();
        // A null banner yields an empty ContentValues instead of an exception.
        if (banner == null) {
            return res;
        }
        res.put("notice_id", banner.getIndex());
        res.put("notice_title", banner.getTitle());
        res.put("notice_create_time", banner.getCover());
        // notice_view_count is written from getBadge and read back with getString, so the count
        // comes back to the object as text.
        res.put("notice_view_count", banner.getBadge());
        res.put("notice_content", banner.getTarget());
        res.put("image_dir", banner.getHost());
        res.put("image_ext", banner.getPath());
        res.put("image_ratio", banner.getPosition());
        return res;
    }

    /**
     * 将Cursor对象转换为Banner2
     */
    public static Banner2 fromCursor(Cursor cursor) {
        Banner2 banner = new Banner2();
        // fromCursor reads notice_content last, while toContentValues writes it fifth. Reads stop
        // at the first failure, so a missing image column also leaves target unset.
        try {
            banner.setIndex(cursor.getInt(cursor.getColumnIndex("notice_id")));
            banner.setTitle(cursor.getString(cursor.getColumnIndex("notice_title")));
            banner.setCover(cursor.getString(cursor.getColumnIndex("notice_create_time")));
            banner.setBadge(cursor.getString(cursor.getColumnIndex("notice_view_count")));
            banner.setHost(cursor.getString(cursor.getColumnIndex("image_dir")));
            banner.setPath(cursor.getString(cursor.getColumnIndex("image_ext")));
            banner.setPosition(cursor.getInt(cursor.getColumnIndex("image_ratio")));
            banner.setTarget(cursor.getString(cursor.getColumnIndex("notice_content")));
        } catch (Exception e) {
            // Failures are printed and ignored, so a partly filled Banner2 is returned as if
            // complete.
            e.printStackTrace();
        }
        return banner;
    }
}
