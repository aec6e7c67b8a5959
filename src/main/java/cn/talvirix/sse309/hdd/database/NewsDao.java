/*
 * Persists Company objects in the ydl_news table, converting them through NewsMapper. The
 * constructor opens a writable database from DbHelper. insert, delete, query and findAll go
 * through that handle, while findById asks the helper for a readable one. Cursors opened by
 * findAll and findById are closed before they return; the one from query belongs to the caller.
 */
package cn.talvirix.sse309.hdd.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import cn.talvirix.sse309.hdd.model.Company;

public class NewsDao {

    private SQLiteDatabase db;
    private DbHelper dbHelper;

    public NewsDao(Context context) {
        dbHelper = DbHelper.getInstance(context);
        db = dbHelper.getWritableDatabase();
    }

    public long insert(Company company) {
        ContentValues contentValues = NewsMapper.toContentValues(company);
        // Yields the new row ID, or -1 if the row could not be inserted.
        return db.insert("ydl_news",
                null,
                contentValues);
    }

    public int delete(String whereClause, String[] whereArgs) {
        // With a null whereClause every news row is deleted. The return value counts the removed
        // rows.
        return db.delete("ydl_news",
                whereClause,
                whereArgs);
    }

    public Cursor query(String selection, String[] selectionArgs) {
        // All columns are returned, and null selection means all rows. The caller must close the
        // cursor.
        return db.query(
                "ydl_news",
                null,
                selection,
                selectionArgs,
                null,
                null,
                null
        );
    }

    public ArrayList<Company> findAll() {
        // toList closes the cursor itself, so findAll just hands back the list.
        Cursor cursor = query(null, null);
        ArrayList<Company> res = toList(cursor);
        return res;
    }

    public Company findById(int id) {
        String where = "news_id=?";
        // The id is widened to long and formatted, so 101 binds as "101" to news_id=?.
        String[] whereValues = new String[] { Long.toString(id) };
        // This query goes through the helper's readable database rather than the db field; both
        // come from the same DbHelper instance.
        Cursor cursor = dbHelper.getReadableDatabase().query(
                "ydl_news",
                null,
                where,
                whereValues,
                null,
                null,
                null
        );
        // No check that a row was found. A missing id makes the mapper's reads fail inside its
        // catch, returning a Company with none of the columns applied.
        cursor.moveToNext();
        Company company = NewsMapper.fromCursor(cursor);
        cursor.close();
        return company;
    }

    private ArrayList<Company> toList(Cursor cursor) {
        ArrayList<Company> news = new ArrayList<>();
        // Loops until moveToNext returns false; an empty table gives an empty list.
        while (cursor.moveToNext()) {
            news.add(NewsMapper.fromCursor(cursor));
        }
        cursor.close();
        return news;
    }
}
