/*
 * Reads and writes feed rows in a table named sp_feed through SpFeedMapper, and updates a row's
 * favor value. Unlike the other DAOs, it keeps only the DbHelper singleton and asks it for a
 * database handle in every call.
 */
package cn.talvirix.sse309.hdd.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import cn.talvirix.sse309.hdd.model.Activity2;

public class SpFeedDao {
	
	private DbHelper dbHelper;

	public SpFeedDao(Context context) {
		dbHelper = DbHelper.getInstance(context);
	}
	
	/**
	 * Returns the new row id, or -1 if the insert fails.
	 */
	public long insertFeed(Activity2 activity) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		ContentValues values = SpFeedMapper.toValues(activity);
		return db.insert("sp_feed", null, values);
	}
	
	public Cursor queryFeeds(String whereClause, String[] whereArgs) {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		// select * from table_name where xxxx group by xxx order by xxx
		return db.query("sp_feed", null, whereClause, whereArgs, null, null, null);
	}
	
	/**
	 * favor is bound in its string form and feedId as given. The result is always true, and a
	 * failing statement surfaces as an exception from execSQL.
	 */
	public boolean updateFavor(String feedId, int favor) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		String sql = "UPDATE sp_feed SET favor = ? WHERE feed_id = ?";
		Log.v("updSql", sql);
		db.execSQL(sql, new Object[]{String.valueOf(favor), feedId});
		return true;
	}

}
