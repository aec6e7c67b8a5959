package com.baidu.location;

/** Stand-in for the Baidu location SDK's BDLocationListener: gets each fix (null when none). */
public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
