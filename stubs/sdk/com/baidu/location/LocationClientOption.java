package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's LocationClientOption: the mode, a(String) the coordinate
 * system, a(int) the interval between fixes in milliseconds (under 1000: one fix), a(boolean)
 * whether GPS is used. The stand-in uses only the interval.
 */
public class LocationClientOption {

    public enum LocationMode { Hight_Accuracy }

    LocationMode mode;
    String coordType;
    int scanSpan;
    boolean openGps;

    public void setLocationMode(LocationMode mode) {
        this.mode = mode;
    }

    public void a(String coordType) {
        this.coordType = coordType;
    }

    public void a(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void a(boolean openGps) {
        this.openGps = openGps;
    }
}
