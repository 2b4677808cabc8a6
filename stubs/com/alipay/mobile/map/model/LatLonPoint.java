// Stand-in for the wallet map SDK (com.alipay.mobile.map): a point of latitude and longitude.
package com.alipay.mobile.map.model;

public class LatLonPoint {
    private final double latitude;
    private final double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
