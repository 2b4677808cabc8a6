// Stand-in for the map vendor's search SDK (outside code, not served here): a place of interest, parcelled by the
// first commit's unnamed.PoiItemCreator.
package com.amap.api.services.core;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.PoiItemCreator;

/**
 * Unlike the SDK's PoiItem, which also carries address, phone and other details, this stub keeps
 * and parcels only id, point, title, snippet and city name.
 */
public class PoiItem implements Parcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<PoiItem> CREATOR = new PoiItemCreator();

    private final String poiId;
    private final LatLonPoint latLonPoint;
    private final String title;
    private final String snippet;
    private String cityName;

    public PoiItem(String poiId, LatLonPoint latLonPoint, String title, String snippet) {
        this.poiId = poiId;
        this.latLonPoint = latLonPoint;
        this.title = title;
        this.snippet = snippet;
    }

    public PoiItem(Parcel in) {
        poiId = in.readString();
        latLonPoint = in.readParcelable(LatLonPoint.class.getClassLoader());
        title = in.readString();
        snippet = in.readString();
        cityName = in.readString();
    }

    public String getPoiId() {
        return poiId;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(poiId);
        dest.writeParcelable(latLonPoint, flags);
        dest.writeString(title);
        dest.writeString(snippet);
        dest.writeString(cityName);
    }
}
