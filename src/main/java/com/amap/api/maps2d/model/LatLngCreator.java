package com.amap.api.maps2d.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads a LatLng back in the order that LatLng.writeToParcel writes it: longitude first, then latitude.
 */
public class LatLngCreator implements Parcelable.Creator<LatLng> {

	public LatLng createFromParcel(Parcel parcel) {
		double longitude = parcel.readDouble();
		double latitude = parcel.readDouble();
		return new LatLng(latitude, longitude);
	}

	public LatLng[] newArray(int size) {
		return new LatLng[size];
	}
}
