/*
 * Exposes the device ID from the TelephonyManager, which is looked up once, from the AppData
 * instance, when this class is first loaded.
 */
package cn.talvirix.sse309.hdd.common;

import android.content.Context;
import android.telephony.TelephonyManager;

import cn.talvirix.sse309.hdd.AppData;

public class DeviceIdHelper {
	private static TelephonyManager telephonyManager = (TelephonyManager) AppData.getInstance().getSystemService(Context.TELEPHONY_SERVICE);

	public static String getDeviceId() {
		return telephonyManager.getDeviceId();
	}
}
