/*
 * Stores comment entries as Activity2 rows in ydl_my_comment, converting them through
 * CommentMapper. The constructor gets a writable database from DbHelper and every method uses that
 * handle. findById matches on feed_id, so it returns a comment attached to the given feed rather
 * than one looked up by its own comment id. findAll and findById close their cursors, while query
 * leaves its cursor for the caller.
 */
package cn.talvirix.sse309.hdd.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import cn.talvirix.sse309.hdd.model.Activity2;

public class MyCommentDao {

    private SQLiteDatabase db;
    private DbHelper dbHelper;

    public MyCommentDao(Context context) {
        dbHelper = DbHelper.getInstance(context);
        db = dbHelper.getWritableDatabase();
    }

    public long insert(Activity2 activity) {
        // CommentMapper reads getBanner() on any non-null activity, so the activity passed here
        // needs a banner as well.
        ContentValues contentValues = CommentMapper.toContentValues(activity);
        // Returns the row ID of the inserted comment, or -1 on failure.
        return db.insert("ydl_my_comment", null, contentValues);
    }

    public int delete(String whereClause, String[] whereArgs) {

        // A null whereClause clears the whole comment table. The result is the number of rows
        // deleted.
        return db.delete("ydl_my_comment", whereClause, whereArgs);
    }

    public Cursor query(String selection, String[] selectionArgs) {
        // With null selection the cursor covers every comment row. Closing it is the caller's job.
        return db.query(
                "ydl_my_comment",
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
        ArrayList<Activity2> res = toList(cursor);
        return res;
    }

    public Activity2 findById(int indexId) {
        String whereClause = "feed_id=?";
        // An indexId of 15 is bound as the string "15" to feed_id=?.
        String[] whereArgs = new String[]{
                Long.toString(indexId)
        };
        Cursor cursor = db.query(
                "ydl_my_comment",
                null,
                whereClause,
                whereArgs,
                null,
                null,
                null
        );
        // The return of moveToNext is ignored. If the feed has no comment, the mapper's reads fail
        // inside its catch and an activity without row data is returned. If it has several, one
        // row is mapped and the rest are discarded.
        cursor.moveToNext();
        Activity2 activity = CommentMapper.fromCursor(cursor);
        cursor.close();
        return activity;
    }

    /**
     * Consumes the cursor from its current position to the end; toList here closes it, so findAll
     * does not.
     */
    private ArrayList<Activity2> toList(Cursor cursor) {
        ArrayList<Activity2> list = new ArrayList<>();
        // The cursor is closed after the loop.
        while (cursor.moveToNext()) {
            Activity2 activity = CommentMapper.fromCursor(cursor);
            list.add(activity);
        }
        cursor.close();
        return list;
    }
}
