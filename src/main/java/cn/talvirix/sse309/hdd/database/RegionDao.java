/*
 * Reads a region hierarchy from a SQLite database opened in the constructor and returns rows as
 * [name, id] string pairs. Provinces, cities and districts come from one table filtered by level
 * 1, 2 or 3 and by parent id, so each level is fetched with an id from the level above.
 */
package cn.talvirix.sse309.hdd.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.talvirix.sse309.hdd.db.schema.DatabaseConstants;
import cn.talvirix.sse309.hdd.db.schema.RegionColumns;

/**
 * @desc 地区Dao
 */
public class RegionDao
{
	private DbHelper helper;
	
	private SQLiteDatabase database;
	private final String[] projection = {
			RegionColumns.regionId, RegionColumns.regionName
	};
	
	/**
	 * Shared filter for the three list queries: the first argument is the level and the second is
	 * the parent id.
	 */
	private final String selection = RegionColumns.level + "=? and " + RegionColumns.parentId + "=?";
	/**
	 * Used only by getProvinces: level 1 rows whose parent id is 0.
	 */
	private final String[] selectionArgs = {"1", "0"};

	
	public RegionDao(Context context){
		helper = DbHelper.getInstance(context);
		// copied from R.raw.location when not there yet
		database = RegionDatabase.copyAndOpen(context.getDatabasePath(RegionDatabase.DB_NAME).getPath());
	}

	public String[][] getProvinces(){
		Cursor cursor = database.query(DatabaseConstants.regionsTable, projection, selection, selectionArgs, null, null, null);
		try {
			return toRegionArray(cursor);
		} finally {
			cursor.close();
		}
	}

	public String[][] getCities(int provinceId){
		// Level 2 rows under the province, so provinceId 5 gives the arguments {"2", "5"}.
		Cursor cursor = database.query(DatabaseConstants.regionsTable, projection, selection, new String[]{"2", "" + provinceId}, null, null, null);
		try {
			return toRegionArray(cursor);
		} finally {
			cursor.close();
		}
	}

	public String[][] getDistricts(int cityId){
		Cursor cursor = database.query(DatabaseConstants.regionsTable, projection, selection, new String[]{"3", "" + cityId}, null, null, null);
		try {
			return toRegionArray(cursor);
		} finally {
			cursor.close();
		}
	}
	
	/**
	 * The name of the region with this id, or "" when there is none (0 = not set). Only the first
	 * matching row's name is read.
	 */
	public String getRegionName(int region_id){
		Cursor c = database.query(DatabaseConstants.regionsTable, new String[]{RegionColumns.regionName}, RegionColumns.regionId + "=?", new String[]{region_id+""},null, null, null);
		try {
			return c.moveToNext() ? c.getString(c.getColumnIndex(RegionColumns.regionName)) : "";
		} finally {
			c.close();
		}
	}

	
	public String[][] toRegionArray(Cursor cursor){
		// The array is sized from the row count and filled from the cursor's current position, so
		// the cursor must be unread. An empty result gives a zero-length array.
		int count = cursor.getCount();
		String[][] array = new String[count][2];
		int i = 0;
		while(cursor.moveToNext()){
			array[i][0] = cursor.getString(cursor.getColumnIndex(RegionColumns.regionName));
			// The id is read as an int and turned into text, so 5 is stored as "5".
			array[i][1] = cursor.getInt(cursor.getColumnIndex(RegionColumns.regionId))+"";
			i++;
		}
		return array;
	}
	
}
