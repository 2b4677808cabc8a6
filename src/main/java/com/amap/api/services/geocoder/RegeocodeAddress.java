/*
 * Holds the address found by a reverse geocode: the formatted address, names from province down to
 * building, a street number, and nearby roads, crossroads, places and business areas. It also
 * holds city and area codes. Its only behavior is Parcel transfer. writeToParcel emits the
 * fourteen values in a fixed order, and the private Parcel constructor reads them back in the same
 * order. Code outside the class reaches that constructor through the public constructor that takes
 * a creator.
 */
package com.amap.api.services.geocoder;

import android.os.Parcel;
import android.os.Parcelable;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.road.Crossroad;
import com.amap.api.services.road.Road;

import java.util.ArrayList;
import java.util.List;

import unnamed.RegeocodeAddressCreator;

/**
 * 逆地理编码结果中包含的地址信息。包含该地址所对应的省、市、区及地址描述。
 *
 */
public final class RegeocodeAddress implements Parcelable {
	private String formatAddress;

	private String province;
	private String city;
	private String district;
	private String township;
	private String neighborhood;
	private String building;

	private StreetNumber streetNumber;
	private List<RegeocodeRoad> roads=new ArrayList<RegeocodeRoad>();
	private List<Crossroad> crossroads=new ArrayList<Crossroad>();
	private List<PoiItem> pois=new ArrayList<PoiItem>();
	private List<BusinessArea> businessAreas=new ArrayList<BusinessArea>();//商圈列表

	private String citycode;

	private String adcode;

	public RegeocodeAddress(Parcel in, RegeocodeAddressCreator creator) {
		// The creator argument is unused; this only forwards to the private Parcel constructor.
		this(in);
	}

	/*
	 * 构造函数
	 */
	public RegeocodeAddress() {
		super();
	}

	public int describeContents() {
		H5DownloadPluginTrace.report(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		H5DownloadPluginTrace.report(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		dest.writeString(formatAddress);
		dest.writeString(province);
		dest.writeString(city);
		dest.writeString(district);
		dest.writeString(township);
		dest.writeString(neighborhood);
		dest.writeString(building);
		// writeValue tags the value with its type, so a null street number is written as a null
		// marker and comes back as null.
		dest.writeValue(streetNumber);
		dest.writeList(roads);
		dest.writeList(crossroads);
		dest.writeList(pois);
		dest.writeString(citycode);
		dest.writeString(adcode);
		// The business areas go last, after the two codes, even though the field is declared
		// earlier. The reading constructor mirrors this order, and moving one side without the
		// other would shift every later value.
		dest.writeList(businessAreas);
	}

	public static final Parcelable.Creator<RegeocodeAddress> CREATOR = new RegeocodeAddressCreator();

	private RegeocodeAddress(Parcel in) {
		formatAddress = in.readString();
		province = in.readString();
		city = in.readString();
		district = in.readString();
		township = in.readString();
		neighborhood = in.readString();
		building = in.readString();
		streetNumber = (StreetNumber) in.readValue(StreetNumber.class.getClassLoader());
		roads=in.readArrayList(Road.class.getClassLoader());
		crossroads=in.readArrayList(Crossroad.class.getClassLoader());
		pois = (List<PoiItem>)in.readArrayList(PoiItem.class.getClassLoader());
		citycode = in.readString();
		adcode = in.readString();
		businessAreas = in.readArrayList(BusinessArea.class.getClassLoader());
	}


}
