package com.baidu.location;

/** Stand-in for the Baidu location SDK's BDLocation: a position fix; d() latitude, e() longitude. */
public class BDLocation {

    private final double latitude;
    private final double longitude;

    BDLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double d() {
        return latitude;
    }

    public double e() {
        return longitude;
    }
}
