/*
 * Stores and reads formal feed rows as ImageInfo objects, with FormalMapper converting fields.
 * Like the other DAOs, it takes the DbHelper singleton's writable handle once in the constructor.
 * queryFormal returns an open cursor for the caller to close, while findAll hands its cursor to
 * toList, which closes it.
 */
package cn.talvirix.sse309.hdd.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import cn.talvirix.sse309.hdd.model.ImageInfo;

public class FormalDao {
	
	private DbHelper dbHelper;
	private SQLiteDatabase database;

	public FormalDao(Context context) {
		dbHelper = DbHelper.getInstance(context);
		database = dbHelper.getWritableDatabase();
	}

	public long insertFormal(ImageInfo ii) {
		ContentValues values = FormalMapper.toValues(ii);
		return database.insert(DbHelper.FORMAL_TABLE, null, values);
	}
	
	public int delete(String whereClause, String[] whereArgs) {
		return database.delete(DbHelper.FORMAL_TABLE, whereClause, whereArgs);
	}
	
	public Cursor queryFormal(String whereClause, String[] whereArgs) {
		// select * from table_name where xxxx group by xxx order by xxx
		return database.query(DbHelper.FORMAL_TABLE, null, whereClause, whereArgs, null, null, null);
	}
	
	public ArrayList<ImageInfo> findAll() {
		return toList(queryFormal(null, null));
	}
	
	/**
	 * Matches the primary key feed_id. If no row exists, FormalMapper.fromCursor catches the
	 * failed read, and an ImageInfo without table values is returned instead of null.
	 */
	public ImageInfo findById(int id) {
		String[] whereArgs = {Long.toString(id)};
		Cursor cursor = database.query(DbHelper.FORMAL_TABLE, null, "feed_id=?", whereArgs, null, null, null);
		try {
			cursor.moveToNext();
			return FormalMapper.fromCursor(cursor);
		} finally {
			cursor.close();
		}
	}
	
	/**
	 * Closes the cursor in finally, so it is released even if mapping a row throws.
	 */
	private ArrayList<ImageInfo> toList(Cursor cursor) {
		ArrayList<ImageInfo> ii = new ArrayList<ImageInfo>();
		try {
			while (cursor.moveToNext()) {
				ii.add(FormalMapper.fromCursor(cursor));
			}
		} finally {
			cursor.close();
		}
		return ii;
	}

}
