/*
 * Carries the place-select page's launch options. They are built from intent extras or read from a
 * Parcel, and can be written back to a Parcel. The Parcel constructor and writeToParcel must keep
 * exactly the same field order and types, because a Parcel is read back in the order it was
 * written. A new field has to be added at the same position in both.
 */
package com.alipay.mobile.beehive.poiselect.api;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** What the place-select page was opened with (its intent extras of the same names). */
public class PoiSelectParams implements Parcelable {
    public String mode;
    public String appId;
    public String appKey;
    public String city;
    public String searchHint;
    public double longitude;
    public double latitude;
    public boolean showPoiDistance;
    public String jsApiTag;
    public long jsApiStartTime;

    public PoiSelectParams() {
    }

    /**
     * An absent extra gives null for strings, 0.0 for the coordinates, false for the flag and 0
     * for the start time. The extras Bundle itself must not be null.
     */
    public PoiSelectParams(Bundle extras) {
        mode = extras.getString("mode");
        appId = extras.getString("appId");
        appKey = extras.getString("appKey");
        city = extras.getString("city");
        searchHint = extras.getString("searchHint");
        longitude = extras.getDouble("longitude");
        latitude = extras.getDouble("latitude");
        showPoiDistance = extras.getBoolean("showPoiDistance");
        jsApiTag = extras.getString("jsApiTag");
        jsApiStartTime = extras.getLong("jsApiStartTime");
    }

    protected PoiSelectParams(Parcel in) {
        mode = in.readString();
        appId = in.readString();
        appKey = in.readString();
        city = in.readString();
        searchHint = in.readString();
        longitude = in.readDouble();
        latitude = in.readDouble();
        // The boolean travels as an int: writeToParcel writes 1 or 0, and any nonzero value reads
        // back as true.
        showPoiDistance = in.readInt() != 0;
        jsApiTag = in.readString();
        jsApiStartTime = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mode);
        dest.writeString(appId);
        dest.writeString(appKey);
        dest.writeString(city);
        dest.writeString(searchHint);
        dest.writeDouble(longitude);
        dest.writeDouble(latitude);
        dest.writeInt(showPoiDistance ? 1 : 0);
        dest.writeString(jsApiTag);
        dest.writeLong(jsApiStartTime);
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so there are no special contents to report.
        return 0;
    }

    /**
     * Parcelable needs this static CREATOR to rebuild instances, for example from intent extras.
     */
    public static final Creator<PoiSelectParams> CREATOR = new Creator<PoiSelectParams>() {
        @Override
        public PoiSelectParams createFromParcel(Parcel in) {
            return new PoiSelectParams(in);
        }

        @Override
        public PoiSelectParams[] newArray(int size) {
            // Returns an array of nulls of the requested size, for unparceling arrays.
            return new PoiSelectParams[size];
        }
    };
}
