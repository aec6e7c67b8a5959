package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu location SDK's LocationClient, the device's position: b(listener)
 * registers a listener, unRegisterLocationListener removes it, h() starts, i() stops,
 * setLocOption sets the options. Once started it reports a fixed position to every listener on
 * the main thread, then again after each interval of the option (a(int), 1000 ms or more) until
 * stopped. The position is the system property `hdd.location`, "latitude,longitude", default
 * 39.9612,116.3571; the value "none" reports no fix (null).
 */
public class LocationClient {

    public static final String PROPERTY = "hdd.location";
    public static final String DEFAULT_POSITION = "39.9612,116.3571";

    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = currentPosition();
            for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void b(BDLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void h() {
        if (!started) {
            started = true;
            handler.post(report);
        }
    }

    public void i() {
        started = false;
        handler.removeCallbacks(report);
    }

    private static BDLocation currentPosition() {
        String value = System.getProperty(PROPERTY, DEFAULT_POSITION).trim();
        String[] parts = value.split(",");
        if (parts.length != 2) {
            return null;
        }
        try {
            return new BDLocation(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
