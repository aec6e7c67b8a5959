/*
 * Converts Activity2 objects to and from feed rows, pairing nine properties with the feed and
 * image columns. The column names and pairings are the same as PublishMapper's, so a row written
 * by one can be read by the other. fromCursor expects the caller to have positioned the cursor on
 * a row.
 */
package cn.talvirix.sse309.hdd.database;

import android.content.ContentValues;
import android.database.Cursor;

import cn.talvirix.sse309.hdd.model.Activity2;

public class FeedMapper {

    public static ContentValues toContentValues(Activity2 activity) {
        ContentValues res = new ContentValues();
        // A null activity yields an empty ContentValues instead of an exception.
        if (activity == null) {
            return res;
        }
        res.put("feed_id", activity.getActivityId());
        res.put("feed_type", activity.getRank());
        res.put("feed_title", activity.getDescription());
        // view_count is filled from getKind and read back into setKind with getInt, so that
        // property carries the count.
        res.put("view_count", activity.getKind());
        res.put("image_dir", activity.getEmail());
        res.put("ext", activity.getWebsite());
        res.put("ratio", activity.getContact());
        res.put("feed_content", activity.getTitle());
        res.put("create_time", activity.getRemark());
        return res;
    }

    public static Activity2 fromCursor(Cursor cursor) {
        Activity2 activity = new Activity2();
        // getColumnIndex gives -1 for an absent column. The first failing read skips every setter
        // after it, while the object built so far is still returned.
        try {
            activity.setActivityId(cursor.getInt(cursor.getColumnIndex("feed_id")));
            activity.setRank(cursor.getInt(cursor.getColumnIndex("feed_type")));
            activity.setDescription(cursor.getString(cursor.getColumnIndex("feed_title")));
            activity.setKind(cursor.getInt(cursor.getColumnIndex("view_count")));
            activity.setEmail(cursor.getString(cursor.getColumnIndex("image_dir")));
            activity.setWebsite(cursor.getString(cursor.getColumnIndex("ext")));
            activity.setContact(cursor.getString(cursor.getColumnIndex("ratio")));
            activity.setTitle(cursor.getString(cursor.getColumnIndex("feed_content")));
            activity.setRemark(cursor.getString(cursor.getColumnIndex("create_time")));
        } catch (Exception e) {
            // The exception is only printed, so a partial activity looks the same to the caller as
            // a complete one.
            e.printStackTrace();
        }
        return activity;

    }
}
