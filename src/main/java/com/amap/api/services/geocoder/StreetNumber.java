/*
 * Holds a street-number result from a reverse geocode (street, number, location, direction and
 * distance) and carries it through a Parcel. writeToParcel and the private Parcel constructor use
 * that same field order.
 */
package com.amap.api.services.geocoder;

import android.os.Parcel;
import android.os.Parcelable;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;
import com.amap.api.services.core.LatLonPoint;

import unnamed.StreetNumberCreator;

/**
 * 逆地理编码返回参数
 * 返回参数 逆地理编码的读门牌号
 * 
 */
public final class StreetNumber implements Parcelable {
	private String street;
	private String number;
	private LatLonPoint location;
	private String direction;
	private float distance;

	public StreetNumber(Parcel in, StreetNumberCreator creator) {
		// The creator argument is unused; this only forwards to the private Parcel constructor.
		this(in);
	}

	/*
	 * 构造函数
	 */
	public StreetNumber() {
		super();
	}
	
	public int describeContents() {
		H5DownloadPluginTrace.report(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		H5DownloadPluginTrace.report(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		dest.writeString(street);
		dest.writeString(number);
		dest.writeValue(location);
		dest.writeString(direction);
		dest.writeFloat(distance);
	}
	
	public static final Parcelable.Creator<StreetNumber> CREATOR = new StreetNumberCreator();

	private StreetNumber(Parcel in) {
		// Reads the two strings, then the type-tagged location, then direction and distance. Each
		// read must match the write order, since the Parcel holds no field names.
		street = in.readString();
		number = in.readString();
		location = (LatLonPoint) in.readValue(LatLonPoint.class.getClassLoader());
		direction = in.readString();
		distance = in.readFloat();
	}

}
