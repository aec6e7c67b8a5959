/*
 * Reads and writes Activity2 rows in the ydl_my_publish_casual table, converting them in both
 * directions through PublishMapper. The constructor gets a writable database from DbHelper once,
 * and every method here works through that one handle. findAll and findById open their own cursors
 * and close them before returning. The cursor returned by query is left open for the caller to
 * close.
 */
package cn.talvirix.sse309.hdd.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import cn.talvirix.sse309.hdd.model.Activity2;

public class CasualPublishDao {

    private SQLiteDatabase db;
    private DbHelper dbHelper;

    public CasualPublishDao(Context context) {
        dbHelper = DbHelper.getInstance(context);
        db = dbHelper.getWritableDatabase();
    }

    public long insert(Activity2 activity) {
        ContentValues contentValues = PublishMapper.toContentValues(activity);
        // Returns the new row ID, or -1 if the insert fails. A null activity reaches the database
        // as an empty ContentValues, because the mapper does not throw on null.
        return db.insert("ydl_my_publish_casual", null, contentValues);
    }

    public int delete(String whereClause, String[] whereArgs) {

        // A null whereClause deletes every row in the table. The return value is the number of
        // rows removed.
        return db.delete("ydl_my_publish_casual", whereClause, whereArgs);
    }

    public Cursor query(String selection, String[] selectionArgs) {
        // Null columns select all columns and a null selection matches all rows, so query(null,
        // null) returns the whole table.
        return db.query(
                "ydl_my_publish_casual",
                null,
                selection,
                selectionArgs,
                null,
                null,
                null
        );
    }

    public ArrayList<Activity2> findAll() {
        Cursor cursor = query(null, null);
        // This class's toList leaves the cursor open, so findAll closes it once the list is built.
        ArrayList<Activity2> res = toList(cursor);
        cursor.close();
        return res;
    }

    public Activity2 findById(int indexId) {
        String whereClause = "feed_id=?";
        // indexId is widened to long before formatting, so 42 binds as the text "42" to the
        // feed_id placeholder.
        String[] whereArgs = new String[] { Long.toString(indexId) };
        Cursor cursor = db.query(
                "ydl_my_publish_casual",
                null,
                whereClause,
                whereArgs,
                null,
                null,
                null
        );
        // The result of moveToNext is not checked. With no matching row, the mapper's first read
        // throws inside its own catch and an Activity2 with no cursor values set is returned. With
        // several matches, only the first row reached is mapped.
        cursor.moveToNext();
        Activity2 res = PublishMapper.fromCursor(cursor);
        cursor.close();
        return res;
    }

    private ArrayList<Activity2> toList(Cursor cursor) {
        ArrayList<Activity2> list = new ArrayList<>();
        // Each call advances one row and returns false after the last one, so an empty table gives
        // an empty list.
        while (cursor.moveToNext()) {
            Activity2 activity = PublishMapper.fromCursor(cursor);
            list.add(activity);
        }
        return list;
    }
}
