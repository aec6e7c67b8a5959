/*
 * Converts between UserProfile and a friends-table row, carrying the account id, user name and
 * avatar url in userId, username and userImage.
 */
package cn.talvirix.sse309.hdd.database;

import android.content.ContentValues;
import android.database.Cursor;

import cn.talvirix.sse309.hdd.model.UserProfile;

public class FriendMapper {

	public static ContentValues toValues(UserProfile friend) {
		ContentValues values = new ContentValues();
		// A null friend yields empty ContentValues.
		if (friend != null) {
			values.put("userId", friend.getAccountId());
			values.put("username", friend.getUserName());
			values.put("userImage", friend.getAvatarUrl());
		}
		return values;
	}
	
	/**
	 * Reads the current row. Failures are printed, and the partly filled UserProfile is still
	 * returned.
	 */
	public static UserProfile fromCursor(Cursor cursor) {
		UserProfile friend = new UserProfile();
		try {
			friend.setAccountId(cursor.getInt(cursor.getColumnIndex("userId")));
			friend.setUserName(cursor.getString(cursor.getColumnIndex("username")));
			friend.setAvatarUrl(cursor.getString(cursor.getColumnIndex("userImage")));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return friend;
	}

}
