/*
 * Holds a business area's name and location and moves it through a Parcel, writing the location
 * before the name and reading them back in that order.
 */
package com.amap.api.services.geocoder;

import android.os.Parcel;
import android.os.Parcelable;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;
import com.amap.api.services.core.LatLonPoint;

import unnamed.BusinessAreaCreator;

/**
 * 商圈
 */
public class BusinessArea implements Parcelable {
	
	private LatLonPoint location;
	private String name;

	public BusinessArea() {
	}

	@Override
	public int describeContents() {
		H5DownloadPluginTrace.report(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		H5DownloadPluginTrace.report(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		// The location goes in through its own Parcelable form; the reading constructor loads it
		// with LatLonPoint's class loader.
		dest.writeParcelable(location, flags);
		dest.writeString(name);
	}
	
	public static final Parcelable.Creator<BusinessArea> CREATOR = new BusinessAreaCreator();

	public BusinessArea(Parcel in) {
		location = in.readParcelable(LatLonPoint.class.getClassLoader());
		name = in.readString();
	}
}
