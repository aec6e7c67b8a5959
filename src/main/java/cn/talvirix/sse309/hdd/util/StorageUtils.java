package cn.talvirix.sse309.hdd.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class StorageUtils {

	/** name under the external cache dir when storage is mounted, else under the internal one */
	public static File getDiskCacheDir(Context context, String name) {
		File base = null;
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			base = context.getExternalCacheDir();
		}
		if (base == null) {
			base = context.getCacheDir();
		}
		return new File(base, name);
	}

	/** name under the app's external files dir (or internal files dir), created when missing */
	public static File getStorageDir(Context context, String name) {
		File base = context.getExternalFilesDir(null);
		if (base == null) {
			base = context.getFilesDir();
		}
		File dir = new File(base, name);
		dir.mkdirs();
		return dir;
	}
}
