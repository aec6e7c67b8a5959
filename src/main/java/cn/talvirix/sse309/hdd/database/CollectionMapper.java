/*
 * Converts Activity2 objects to and from collection rows, copying nine properties between getters
 * or setters and column names. toContentValues builds the values for one insert. fromCursor reads
 * whatever row the caller has already moved the cursor onto. Column names and Activity2 property
 * names do not match, so the pairing written in each method is the only record of which property
 * lands in which column.
 */
package cn.talvirix.sse309.hdd.database;

import android.content.ContentValues;
import android.database.Cursor;

import cn.talvirix.sse309.hdd.model.Activity2;

public class CollectionMapper {
    public static ContentValues toContentValues(Activity2 activity) {
        ContentValues res = new ContentValues();
        // A null activity gives an empty ContentValues rather than an exception.
        if (activity == null) {
            return res;
        }
        res.put("collection_id", activity.getActivityId());
        res.put("type", activity.getRank());
        res.put("title", activity.getDescription());
        res.put("content_id", activity.getKind());
        res.put("image_dir", activity.getEmail());
        res.put("ext", activity.getWebsite());
        res.put("ratio", activity.getContact());
        res.put("is_portrait", activity.getCount());
        res.put("collection_time", activity.getRemark());
        return res;
    }

    public static Activity2 fromCursor(Cursor cursor) {
        Activity2 activity = new Activity2();
        // Reads run top to bottom, and getColumnIndex returns -1 for an absent column. The first
        // failing read jumps to the catch, so later setters are skipped and the partly filled
        // object is still returned.
        try {
            activity.setActivityId(cursor.getInt(cursor.getColumnIndex("collection_id")));
            activity.setRank(cursor.getInt(cursor.getColumnIndex("type")));
            activity.setDescription(cursor.getString(cursor.getColumnIndex("title")));
            activity.setKind(cursor.getInt(cursor.getColumnIndex("content_id")));
            activity.setEmail(cursor.getString(cursor.getColumnIndex("image_dir")));
            activity.setWebsite(cursor.getString(cursor.getColumnIndex("ext")));
            activity.setContact(cursor.getString(cursor.getColumnIndex("ratio")));
            activity.setCount(cursor.getInt(cursor.getColumnIndex("is_portrait")));
            activity.setRemark(cursor.getString(cursor.getColumnIndex("collection_time")));
        } catch (Exception e) {
            // The exception is printed and swallowed, so callers cannot tell a complete row from a
            // partial one.
            e.printStackTrace();
        }
        return activity;
    }
}
