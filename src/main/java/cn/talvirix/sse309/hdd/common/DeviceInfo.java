/*
 * Wraps the default SharedPreferences together with package and build details for the app. getGuid
 * creates a UUID on first use from ANDROID_ID, or from the telephony device ID when that is null,
 * stores it under "guid" and returns the stored value from then on. Version name and code come
 * from the package manager for a fixed package name. isFirstTime and getSavedVersionCode read the
 * keys that setFirstTimeDone and setSavedVersionCode write.
 */
package cn.talvirix.sse309.hdd.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

public class DeviceInfo {

	private SharedPreferences prefs;
	Context context = null;

	public DeviceInfo(Context context) {
		this.context = context;
		prefs = PreferenceManager.getDefaultSharedPreferences(context);

	}

	// 获取设备唯一身份标识码
	public String getGuid() {
		String guid = null;
		String key = "guid";
		// The stored value wins, so the ID stays the same across calls and launches once it has
		// been written.
		if (prefs.contains(key)) {
			guid = prefs.getString(key, null);
		} else {
			guid = generateGuid();
			// commit() writes synchronously, so the value read back on the next line is the one
			// just stored.
			prefs.edit().putString(key, guid).commit();
			guid = prefs.getString(key, null);
		}
		return guid;
	}

	// 由ANDROID_ID(为空时用deviceId)生成的UUID
	private String generateGuid() {
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		String androidId = Settings.Secure.getString(context.getContentResolver(),
				Settings.Secure.ANDROID_ID);
		String guid = null;

		try {
			if (androidId != null) {
				// nameUUIDFromBytes builds a name-based UUID, so the same ANDROID_ID always gives
				// the same GUID.
				guid = UUID.nameUUIDFromBytes((androidId).getBytes("utf-8"))
						.toString();
			} else {
				guid = UUID
						.nameUUIDFromBytes(
								tm.getDeviceId().getBytes("utf-8"))
						.toString();
			}
		} catch (UnsupportedEncodingException e) {
			// If UTF-8 is unsupported, the stack trace is printed and null is returned.
			e.printStackTrace();
		}

		return guid;
	}

	public String getModel() {
		return Build.MODEL;
	}

	public String getOsVersion() {
		return Build.VERSION.RELEASE;
	}

	public String getVersionName() {
		String versionName = null;
		try {
			String pkName = "cn.talvirix.sse309.hdd";
			versionName = context.getPackageManager().getPackageInfo(
					pkName, 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionName;
	}

	// "."变成""
	public int getVersionNumber() {
		// Removes every dot and parses what is left; for example "1.2.3" becomes 123. A name
		// containing letters makes parseInt throw NumberFormatException.
		return Integer.parseInt(this.getVersionName().replace(".", ""));
	}

	public int getVersionCode() {
		// Stays -1 when the package cannot be found.
		int versionCode = -1;
		try {
			String pkName = "cn.talvirix.sse309.hdd";
			versionCode = context.getPackageManager().getPackageInfo(
					pkName, 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	// 第一次使用软件
	public boolean isFirstTime() {
		// Only the presence of the key matters, not its value; setFirstTimeDone adds it.
		return !prefs.contains("first_time");
	}

	public int getSavedVersionCode() {
		// -1 signals that no version code has been saved yet.
		if (prefs.contains("version_code")) {
			return prefs.getInt("version_code", -1);
		}
		// 参数二(defValue)：未找到指定主键的默认数据值
		return -1;
	}

	public void setFirstTimeDone() {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("first_time", true);
		editor.commit();
	}

	public void setSavedVersionCode(int versionCode) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("version_code", versionCode);
		editor.commit();
	}
	
	public SharedPreferences getPreferences() {
		return this.prefs;
	}

}
