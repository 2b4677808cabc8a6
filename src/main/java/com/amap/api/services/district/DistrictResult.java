/*
 * Carries the outcome of a region search: the query that was sent and the list of regions found.
 * It parcels the query first and the region list second, and the Parcel constructor reads them
 * back in that order. The static CREATOR drives that constructor. Equality and hashing look at
 * both values.
 */
package com.amap.api.services.district;

import android.os.Parcel;
import android.os.Parcelable;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import java.util.ArrayList;

import unnamed.DistrictResultCreator;

/**
 * 行政区域查询结果类
 * 封装两个值，第一个是查询条件DistricSearchQuery，第二个是行政区域的结果。
 *
 */
public final class DistrictResult implements Parcelable {
	/**
	 * Starts empty, so a default-built result holds an empty list rather than null.
	 */
	private ArrayList<DistrictItem> districts=new ArrayList<DistrictItem>();;

	private DistrictSearchQuery disQuery;

	/*
	 * 构造函数
	 */
	public DistrictResult() {

	}


	/**
	 * 设置行政区域信息
	 */
	public DistrictResult(Parcel in) {
		disQuery = in.readParcelable(DistrictSearchQuery.class.getClassLoader());
		// The region list follows the query in the stream, matching the write order. Each item
		// comes back through DistrictItem.CREATOR.
		districts = in.createTypedArrayList(DistrictItem.CREATOR);
	}

	@Override
	public int describeContents() {
		H5DownloadPluginTrace.report(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		H5DownloadPluginTrace.report(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		dest.writeParcelable(disQuery, flags);
		dest.writeTypedList(districts);
	}

	/**
	 * A per-instance field built with a reference to this instance. Unparcelling uses the static
	 * CREATOR below.
	 */
	public Parcelable.Creator<DistrictResult> creator = new DistrictResultCreator(this);

	/**
	 * On the unparcelling path, createFromParcel hands the Parcel to the Parcel constructor, and
	 * newArray returns an array of nulls of the requested size.
	 */
	public static final Parcelable.Creator<DistrictResult> CREATOR = new Parcelable.Creator<DistrictResult>() {
		@Override
		public DistrictResult createFromParcel(Parcel in) {
			return new DistrictResult(in);
		}

		@Override
		public DistrictResult[] newArray(int size) {
			return new DistrictResult[size];
		}
	};


	@Override
	public int hashCode() {
		H5DownloadPluginTrace.report(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		// With no query and an empty list (hash 1), the result is 31 * (31 * 1 + 0) + 1 = 962.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((disQuery == null) ? 0 : disQuery.hashCode());
		result = prime * result
				+ ((districts == null) ? 0 : districts.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		H5DownloadPluginTrace.report(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Exact class match is required, so a subclass instance never equals a base result holding
		// the same values.
		if (getClass() != obj.getClass())
			return false;
		DistrictResult other = (DistrictResult) obj;
		if (disQuery == null) {
			if (other.disQuery != null)
				return false;
		} else if (!disQuery.equals(other.disQuery))
			return false;
		if (districts == null) {
			if (other.districts != null)
				return false;
		} else if (!districts.equals(other.districts))
			return false;
		return true;
	}

	@Override
	public String toString() {
		H5DownloadPluginTrace.report(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		return "DistrictResult [mDisQuery=" + disQuery
				+ ", mDistricts=" + districts + "]";
	}
}
