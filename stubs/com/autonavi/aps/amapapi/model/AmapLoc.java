// Stand-in for the map vendor's location record (no package registry serves it): a plain fix that only a caller fills; it is written to and read from a Parcel in one fixed order.
package com.autonavi.aps.amapapi.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AmapLoc implements Parcelable {
    private String provider;
    private double latitude;
    private double longitude;
    private float accuracy;
    private long time;

    public AmapLoc() {
    }

    public AmapLoc(Parcel parcel) {
        provider = parcel.readString();
        latitude = parcel.readDouble();
        longitude = parcel.readDouble();
        accuracy = parcel.readFloat();
        time = parcel.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(provider);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeFloat(accuracy);
        dest.writeLong(time);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getProvider() { return provider; }
    public void setProvider(String provider) { this.provider = provider; }
    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
    public float getAccuracy() { return accuracy; }
    public void setAccuracy(float accuracy) { this.accuracy = accuracy; }
    public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }
}
