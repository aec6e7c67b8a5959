/*
 * Process-wide singleton receiver that watches connectivity changes and answers network queries.
 * register() stores the context, fetches the ConnectivityManager and subscribes to
 * CONNECTIVITY_ACTION. Until then, the queries that check connectivityManager return false or -1,
 * while isWifiEnabled and openWirelessSettings use the stored context directly and so need
 * register() first. onReceive only logs whether Wi-Fi or mobile data is connected.
 */
package cn.talvirix.sse309.hdd.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.util.Log;

public class NetworkMonitor extends BroadcastReceiver {

	private static final String TAG = "NetworkMonitor";
	private static NetworkMonitor INSTANCE = new NetworkMonitor();

	private Context context;
	private ConnectivityManager connectivityManager;

	public static NetworkMonitor getInstance() {
		return INSTANCE;
	}

	public void register(Context context) {
		this.context = context;
		connectivityManager = (ConnectivityManager) this.context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		this.context.registerReceiver(this, filter);
	}

	public void unregister() {
		// Unregisters only after register() has stored a context.
		if (context != null)
			context.unregisterReceiver(this);
	}

	public boolean isNetworkAvailable() {
		if (connectivityManager != null) {
			NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
			if (netInfo != null)
				return netInfo.isAvailable();
		}
		return false;
	}

	public boolean isWifiConnected() {
		if (connectivityManager != null) {
			NetworkInfo netInfo = connectivityManager
					.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			if (netInfo != null)
				return netInfo.isConnectedOrConnecting();
		}
		return false;
	}

	public boolean isWifiEnabled() {
		WifiManager wifiMgr = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);

		// Without a WifiManager the answer defaults to true.
		if (wifiMgr == null)
			return true;

		if (wifiMgr.getWifiState() == WifiManager.WIFI_STATE_DISABLED
				|| wifiMgr.getWifiState() == WifiManager.WIFI_STATE_DISABLING)
			return false;

		if (wifiMgr.getWifiState() == WifiManager.WIFI_STATE_ENABLED
				|| wifiMgr.getWifiState() == WifiManager.WIFI_STATE_ENABLING)
			return true;

		// Reached for WIFI_STATE_UNKNOWN or any other state not matched above.
		return false;
	}

	public boolean isMobileConnected() {
		if (connectivityManager != null) {
			NetworkInfo netInfo = connectivityManager
					.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			if (netInfo != null)
				return netInfo.isConnected();
		}
		return false;
	}

	public int getActiveNetworkType() {
		if (connectivityManager != null) {
			NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
			if (netInfo != null && netInfo.isAvailable()) {
				return netInfo.getType();
			}
		}
		// -1 means there is no usable active network; otherwise the value is a ConnectivityManager
		// TYPE_ constant.
		return -1;
	}

	public void openWirelessSettings() {
		// FLAG_ACTIVITY_NEW_TASK lets the activity start from a context that is not an Activity.
		context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Broadcasts that arrive before register() has set the manager are ignored.
		if (connectivityManager != null) {
			boolean hasNetwork = false;

			// 没有WiFi或移动网络的设备上getNetworkInfo返回null
			NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(
					ConnectivityManager.TYPE_WIFI);
			State wifi = wifiInfo != null ? wifiInfo.getState() : null;
			if (State.CONNECTED == wifi) {
				Log.d(TAG, "WiFi网络已连接");
				hasNetwork = true;
			}

			NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(
					ConnectivityManager.TYPE_MOBILE);
			State mobile = mobileInfo != null ? mobileInfo.getState() : null;
			if (State.CONNECTED == mobile) {
				Log.d(TAG, "移动网络已连接");
				hasNetwork = true;
			}

			// Logged only when neither Wi-Fi nor mobile data is in the CONNECTED state.
			if (!hasNetwork)
				Log.d(TAG, "网络连接已断开");
		}
	}
}
