/*
 * Keeps the user's friend list in DbHelper's friends table, converting UserProfile objects through
 * FriendMapper. The writable handle is taken once from the DbHelper singleton in the constructor
 * and reused by every method. queryFriends returns an open cursor the caller must close, while
 * findAll and findById release theirs.
 */
package cn.talvirix.sse309.hdd.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import cn.talvirix.sse309.hdd.model.UserProfile;

public class FriendDao {
	
	private DbHelper dbHelper;
	private SQLiteDatabase database;

	public FriendDao(Context context) {
		dbHelper = DbHelper.getInstance(context);
		database = dbHelper.getWritableDatabase();
	}

	/**
	 * Returns the new row id, or -1 on failure such as an existing userId, because
	 * SQLiteDatabase.insert reports conflicts that way rather than throwing.
	 */
	public long insertFriend(UserProfile friend) {
		ContentValues values = FriendMapper.toValues(friend);
		return database.insert(DbHelper.MY_FRIENDS_TABLE, null, values);
	}
	
	/**
	 * Returns the number of rows removed. A null whereClause removes every friend.
	 */
	public int delete(String whereClause, String[] whereArgs) {
		return database.delete(DbHelper.MY_FRIENDS_TABLE, whereClause, whereArgs);
	}
	
	public Cursor queryFriends(String whereClause, String[] whereArgs) {
		// select * from table_name where xxxx group by xxx order by xxx
		return database.query(DbHelper.MY_FRIENDS_TABLE, null, whereClause, whereArgs, null, null, null);
	}
	
	public ArrayList<UserProfile> findAll() {
		return toList(queryFriends(null, null));
	}
	
	/**
	 * Matches userId, the primary key. With no match, the mapper's caught read failure yields a
	 * UserProfile without table values, not null.
	 */
	public UserProfile findById(int id) {
		String[] whereArgs = {Long.toString(id)};
		Cursor cursor = database.query(DbHelper.MY_FRIENDS_TABLE, null, "userId=?", whereArgs, null, null, null);
		try {
			cursor.moveToNext();
			return FriendMapper.fromCursor(cursor);
		} finally {
			cursor.close();
		}
	}
	
	private ArrayList<UserProfile> toList(Cursor cursor) {
		ArrayList<UserProfile> friends = new ArrayList<UserProfile>();
		try {
			while (cursor.moveToNext()) {
				friends.add(FriendMapper.fromCursor(cursor));
			}
		} finally {
			cursor.close();
		}
		return friends;
	}

}
