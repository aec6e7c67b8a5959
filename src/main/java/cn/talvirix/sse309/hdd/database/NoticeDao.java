/*
 * Keeps Banner2 objects in the ydl_notice table, converting them through NoticeMapper. The
 * constructor takes a writable database from DbHelper and all methods use it. findById and toList
 * close their cursors in finally blocks, so the cursor is released even if reading throws. The
 * cursor returned by query is the caller's to close.
 */
package cn.talvirix.sse309.hdd.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import cn.talvirix.sse309.hdd.model.Banner2;

public class NoticeDao {

    private SQLiteDatabase db;
    private DbHelper dbHelper;

    public NoticeDao(Context context) {
        dbHelper = DbHelper.getInstance(context);
        db = dbHelper.getWritableDatabase();
    }

    public long insert(Banner2 banner) {
        ContentValues contentValues = NoticeMapper.toContentValues(banner);
        // Returns the inserted row's ID, or -1 on failure.
        return db.insert("ydl_notice",
                null,
                contentValues);
    }

    public int delete(String whereClause, String[] whereArgs) {
        // If whereClause is null, every notice row is removed. The count of deleted rows is
        // returned.
        return db.delete("ydl_notice",
                whereClause,
                whereArgs);
    }

    public Cursor query(String selection, String[] selectionArgs) {
        // Null columns and selection return every column of every notice. The caller closes the
        // cursor.
        return db.query(
                "ydl_notice",
                null,
                selection,
                selectionArgs,
                null,
                null,
                null
        );
    }

    public ArrayList<Banner2> findAll() {
        // Reading and closing both happen inside toList, so findAll needs no cleanup of its own.
        Cursor cursor = query(null, null);
        ArrayList<Banner2> res = toList(cursor);
        return res;
    }

    public Banner2 findById(int indexId) {
        String whereClause = "notice_id=?";
        // An indexId of 3 is widened to long and bound as "3" to notice_id=?.
        String[] whereArgs = new String[] {
                Long.toString(indexId)
        };
        Cursor cursor = db.query(
                "ydl_notice",
                null,
                whereClause,
                whereArgs,
                null,
                null,
                null
        );
        // The return expression is evaluated before the finally block, so the row is fully mapped
        // before the cursor is closed.
        try {
            // moveToNext's result is not checked. With no match, NoticeMapper catches the failed
            // reads and returns a Banner2 with none of the row's values set.
            cursor.moveToNext();
            return NoticeMapper.fromCursor(cursor);
        } finally {
            cursor.close();
        }
    }

    private ArrayList<Banner2> toList(Cursor cursor) {
        ArrayList<Banner2> list = new ArrayList<>();
        // The cursor is closed after the loop.
        try {
            // Rows are read until moveToNext returns false; an empty table yields an empty list.
            while (cursor.moveToNext()) {
                Banner2 banner = NoticeMapper.fromCursor(cursor);
                list.add(banner);
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
