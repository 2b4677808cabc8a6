/*
 * Holds one administrative region: its city code, area code, name, center point, level and a list
 * of child regions of the same type, so a result forms a tree. The object moves between Android
 * components as a Parcel. writeToParcel and the Parcel constructor must handle the six fields in
 * the same order, and child items are rebuilt through the static CREATOR. Equality and hashing
 * cover all six fields, child lists included.
 */
package com.amap.api.services.district;

import android.os.Parcel;
import android.os.Parcelable;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

import unnamed.DistrictItemCreator;

/**
 * 行政区域
 * 包含行政区域基本信息和下级行政区域列表，下级行政区域列表元素也是DistrictItem类型
 */
public final class DistrictItem implements Parcelable {


	private String citycode;

	private String adcode;
	private String name;
	private LatLonPoint center;
	private String level;
	/**
	 * Starts as an empty list rather than null, so a default-built item parcels, hashes and
	 * compares as having no child regions.
	 */
	private List<DistrictItem> districts = new ArrayList<DistrictItem>();

	public DistrictItem() {
	}

	@Override
	public int describeContents() {
		H5DownloadPluginTrace.report(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		H5DownloadPluginTrace.report(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		dest.writeString(citycode);
		dest.writeString(adcode);
		dest.writeString(name);
		dest.writeParcelable(center, flags);
		dest.writeString(level);
		// Each child is written by its own writeToParcel, so a child's whole subtree is written
		// before its next sibling.
		dest.writeTypedList(districts);
	}

	public static final Parcelable.Creator<DistrictItem> CREATOR = new DistrictItemCreator();

	/**
	 * Reads the fields in the order writeToParcel wrote them: citycode, adcode, name, center,
	 * level, then the child list. Swapping any two reads would put values in the wrong fields or
	 * misread the stream.
	 */
	public DistrictItem(Parcel in) {
		citycode = in.readString();
		adcode = in.readString();
		name = in.readString();
		center = in.readParcelable(LatLonPoint.class.getClassLoader());
		level = in.readString();
		districts = in.createTypedArrayList(DistrictItem.CREATOR);
	}

	@Override
	public int hashCode() {
		H5DownloadPluginTrace.report(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		// Folds each field into a running total with multiplier 31, using 0 for a null field.
		// Children hash through the list, so the cost grows with the subtree. A default-built item
		// has all fields null and an empty child list, whose hash is 1. It steps through 31, 961,
		// 29791, 923522 and 28629182, and ends at 887504642.
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((adcode == null) ? 0 : adcode.hashCode());
		result = prime * result + ((center == null) ? 0 : center.hashCode());
		result = prime * result
				+ ((citycode == null) ? 0 : citycode.hashCode());
		result = prime * result
				+ ((districts == null) ? 0 : districts.hashCode());
		result = prime * result + ((level == null) ? 0 : level.hashCode());
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		H5DownloadPluginTrace.report(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		// Two items are equal only when they are of exactly the same class and all six fields
		// match, with null matching only null. The child lists are compared element by element, so
		// whole subtrees must match.
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		DistrictItem other = (DistrictItem) obj;
		if (adcode == null) {
			if (other.adcode != null)
				return false;
		} else if (!adcode.equals(other.adcode))
			return false;
		if (center == null) {
			if (other.center != null)
				return false;
		} else if (!center.equals(other.center))
			return false;
		if (citycode == null) {
			if (other.citycode != null)
				return false;
		} else if (!citycode.equals(other.citycode))
			return false;
		if (districts == null) {
			if (other.districts != null)
				return false;
		} else if (!districts.equals(other.districts))
			return false;
		if (level == null) {
			if (other.level != null)
				return false;
		} else if (!level.equals(other.level))
			return false;
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		return true;
	}

	@Override
	public String toString() {
		H5DownloadPluginTrace.report(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		return "DistrictItem [mCitycode=" + citycode + ", mAdcode=" + adcode
				+ ", mName=" + name + ", mCenter=" + center + ", mLevel="
				+ level + ", mDistricts=" + districts + "]";
	}

}
