/*
 * Holds one road from a reverse geocode (its id, name, width, direction and location) and carries
 * it through a Parcel in that field order.
 */
package com.amap.api.services.geocoder;

import android.os.Parcel;
import android.os.Parcelable;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;
import com.amap.api.services.core.LatLonPoint;

import unnamed.RegeocodeRoadCreator;

/**
 * 逆地理编码返回参数
 * 返回参数 逆地理编码的road数据的实体
 *
 */
public final class RegeocodeRoad implements Parcelable {
	private String id;
	private String name;
	private float width;
	private String direction;
	private LatLonPoint location;

	public RegeocodeRoad(Parcel in, RegeocodeRoadCreator creator) {
		// The creator argument is unused; this only forwards to the private Parcel constructor.
		this(in);
	}

	/*
	 * 构造函数
	 */
	public RegeocodeRoad() {
		super();
	}

	public int describeContents() {
		H5DownloadPluginTrace.report(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		H5DownloadPluginTrace.report(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		dest.writeString(id);
		dest.writeString(name);
		dest.writeFloat(width);
		dest.writeString(direction);
		// The location goes through writeValue, so a null location survives the round trip. The
		// constructor reads it with LatLonPoint's class loader and casts it back.
		dest.writeValue(location);
	}

	public static final Parcelable.Creator<RegeocodeRoad> CREATOR = new RegeocodeRoadCreator();

	private RegeocodeRoad(Parcel in) {
		id = in.readString();
		name = in.readString();
		width = in.readFloat();
		direction = in.readString();
		location = (LatLonPoint) in.readValue(LatLonPoint.class.getClassLoader());
	}

}
