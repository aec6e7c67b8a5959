/*
 * Gives access to the region database that ships as the raw resource location. The constructor
 * starts on the DbHelper singleton's writable handle, and reopen replaces it with the region
 * database, copying the resource into the app's database path the first time. close then closes
 * whichever handle is current, so calling it before reopen closes the shared DbHelper handle that
 * the DAOs use.
 */
package cn.talvirix.sse309.hdd.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.util.Log;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class RegionDatabase {

	/**
	 * Read buffer size, in bytes, for copying the resource.
	 */
	private static final int bufferSize = 400000;
	public static final String DB_NAME = "ydl_regions.db";
	public static final String PACKAGE_NAME = "cn.talvirix.sse309.hdd";
	/**
	 * Built from the data directory and the package name. reopen takes its path from AppData's
	 * getDatabasePath, not from this constant.
	 */
	public static final String DB_PATH = "/data"
            + Environment.getDataDirectory().getAbsolutePath() + "/"
            + PACKAGE_NAME + "/databases/";
	
	private DbHelper dbHelper;
	private SQLiteDatabase database;
	
	public RegionDatabase(Context context) {
		dbHelper = DbHelper.getInstance(context);
		database = dbHelper.getWritableDatabase();
	}
	
	/**
	 * 复制并打开区域数据库
	 */
	public void reopen() {
		// copyAndOpen returns null when the copy fails, and that null replaces the current handle.
		this.database = copyAndOpen(AppData.getInstance().getDatabasePath(DB_NAME).getPath());
	}
	
	/**
	 * 将Sqlite3数据库导入
	 */
	static SQLiteDatabase copyAndOpen(String path) {
		SQLiteDatabase database = null;
		try {
			File file = new File(path);
			// The resource is copied only when the file is missing, so an existing file is opened
			// as it is.
			if (!file.exists()) {
				file.getParentFile().mkdirs();
				try (InputStream is = AppData.getInstance().getResources().openRawResource(R.raw.location);
						FileOutputStream os = new FileOutputStream(path)) {
					byte[] buffer = new byte[bufferSize];
					int count = 0;
					// read returns -1 at the end of the stream, so looping while count is above
					// zero copies every chunk until then.
					while ((count = is.read(buffer)) > 0) {
						os.write(buffer, 0, count);
					}
				}
			}
			database = SQLiteDatabase.openOrCreateDatabase(path, null);
		} catch (FileNotFoundException e) {
			Log.e("Database", "File not found");
			e.printStackTrace();
		} catch (IOException e) {
			Log.e("Database", "IO exception");
			e.printStackTrace();
		}
		return database;
	}
	
	public void close() {
		database.close();
	}
	
}
