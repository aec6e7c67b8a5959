/*
 * Stores and reads the user's collection rows as Activity2 objects, with CollectionMapper
 * converting each row. The DbHelper singleton's writable handle is taken once in the constructor
 * and shared by every method. Cursor ownership differs by path: queryCollections leaves closing to
 * the caller, toList closes whatever cursor it is given, and findById closes its own.
 */
package cn.talvirix.sse309.hdd.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import cn.talvirix.sse309.hdd.model.Activity2;

public class CollectionDao {
	
	private DbHelper dbHelper;
	private SQLiteDatabase database;

	public CollectionDao(Context context) {
		dbHelper = DbHelper.getInstance(context);
		database = dbHelper.getWritableDatabase();
	}

	public long insertCollection(Activity2 activity) {
		ContentValues values = CollectionMapper.toContentValues(activity);
		return database.insert(DbHelper.MY_COLLECTION_TABLE, null, values);
	}
	
	public int delete(String whereClause, String[] whereArgs) {
		return database.delete(DbHelper.MY_COLLECTION_TABLE, whereClause, whereArgs);
	}
	
	public Cursor queryCollections(String whereClause, String[] whereArgs) {
		// select * from table_name where xxxx group by xxx order by xxx
		return database.query(DbHelper.MY_COLLECTION_TABLE, null, whereClause, whereArgs, null, null, null);
	}
	
	/**
	 * There is no close here, because toList closes the cursor in its finally block.
	 */
	public ArrayList<Activity2> findAll() {
		return toList(queryCollections(null, null));
	}
	
	/**
	 * Matches on the primary key collection_id, so at most one row is read. With no matching row,
	 * the cursor sits past the end when CollectionMapper.fromCursor reads it.
	 */
	public Activity2 findById(int id) {
		String[] whereArgs = {Long.toString(id)};
		Cursor cursor = database.query(DbHelper.MY_COLLECTION_TABLE, null, "collection_id=?", whereArgs, null, null, null);
		try {
			cursor.moveToNext();
			return CollectionMapper.fromCursor(cursor);
		} finally {
			cursor.close();
		}
	}
	
	/**
	 * Closes the cursor even when mapping throws, so callers must not use the cursor after passing
	 * it in.
	 */
	private ArrayList<Activity2> toList(Cursor cursor) {
		ArrayList<Activity2> activities = new ArrayList<Activity2>();
		try {
			while (cursor.moveToNext()) {
				activities.add(CollectionMapper.fromCursor(cursor));
			}
		} finally {
			cursor.close();
		}
		return activities;
	}

}
