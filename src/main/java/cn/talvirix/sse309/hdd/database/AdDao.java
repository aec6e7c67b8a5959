/*
 * Stores and reads advertisement rows in DbHelper's ad table, turning Setting objects into rows
 * and back through AdMapper. The constructor takes the shared writable handle once from the
 * DbHelper singleton, and every method reuses it. findAll and findById close their cursors, while
 * queryAds hands its open cursor to the caller to close.
 */
package cn.talvirix.sse309.hdd.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import cn.talvirix.sse309.hdd.model.Setting;

public class AdDao {
	
	private DbHelper dbHelper;
	private SQLiteDatabase database;

	public AdDao(Context context) {
		dbHelper = DbHelper.getInstance(context);
		database = dbHelper.getWritableDatabase();
	}

	/**
	 * Returns the new row id, or -1 if the insert fails, for example when advertising_id already
	 * exists.
	 */
	public long insertAd(Setting ad) {
		ContentValues values = AdMapper.toValues(ad);
		return database.insert(DbHelper.AD_TABLE, null, values);
	}
	
	public int delete(String whereClause, String[] whereArgs) {
		return database.delete(DbHelper.AD_TABLE, whereClause, whereArgs);
	}
	
	public Cursor queryAds(String whereClause, String[] whereArgs) {
		// select * from table_name where xxxx group by xxx order by xxx
		return database.query(DbHelper.AD_TABLE, null, whereClause, whereArgs, null, null, null);
	}
	
	/**
	 * Closes the cursor here because toList only reads it.
	 */
	public ArrayList<Setting> findAll() {
		Cursor cursor = queryAds(null, null);
		try {
			return toList(cursor);
		} finally {
			cursor.close();
		}
	}
	
	/**
	 * The id is matched against the primary key advertising_id, so at most one row comes back. If
	 * none matches, moveToNext leaves the cursor past the end, the read inside AdMapper.fromCursor
	 * fails and is caught there, and a Setting with none of its fields taken from the table is
	 * returned rather than null.
	 */
	public Setting findById(int id) {
		String[] whereArgs = {Long.toString(id)};
		Cursor cursor = database.query(DbHelper.AD_TABLE, null, "advertising_id=?", whereArgs, null, null, null);
		try {
			cursor.moveToNext();
			return AdMapper.fromCursor(cursor);
		} finally {
			cursor.close();
		}
	}
	
	private ArrayList<Setting> toList(Cursor cursor) {
		ArrayList<Setting> ads = new ArrayList<Setting>();
		while (cursor.moveToNext()) {
			ads.add(AdMapper.fromCursor(cursor));
		}
		return ads;
	}
	
}
