// Stand-in for the map vendor's search SDK (outside code, not served here): a point of latitude and longitude,
// parcelled by the first commit's unnamed.LatLonPointCreator.
package com.amap.api.services.core;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.LatLonPointCreator;

public class LatLonPoint implements Parcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<LatLonPoint> CREATOR = new LatLonPointCreator();

    private double latitude;
    private double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public LatLonPoint(Parcel source) {
        latitude = source.readDouble();
        longitude = source.readDouble();
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }
}
