/*
 * Immutable latitude/longitude pair whose constructor wraps longitude, clamps latitude and rounds
 * both to six decimal places through one shared formatter. Equality and hashing compare the exact
 * bit patterns of the stored doubles. The parcel form writes longitude before latitude, so any
 * reader must take them in that order.
 */
package com.amap.api.maps2d.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public final class LatLng implements Parcelable, Cloneable {

	public static final LatLngCreator CREATOR = new LatLngCreator();
	public final double latitude;
	public final double longitude;

	// Rounds to six decimal places using the US locale format.
	private static double round(double d) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTraced() ? 1 : 0);
		// DecimalFormat is not thread-safe and the formatter is one static instance, so calls are
		// serialized on it.
		synchronized (formatter) {
			return Double.parseDouble(formatter.format(d));
		}
	}

	/**
	 * Worked wrap: 190 gives (360 + (10 % 360)) % 360 - 180 = -170, and -190 gives (360 + (-370 %
	 * 360)) % 360 - 180 = 170.
	 */
	public LatLng(double d, double d1) {
		// Longitude is wrapped into [-180, 180), latitude is clamped to [-90, 90].
		if (-180D <= d1 && d1 < 180D)
			longitude = round(d1);
		else
			longitude = round((360D + ((d1 - 180D) % 360D)) % 360D - 180D);
		latitude = round(Math.max(-90D, Math.min(90D, d)));
	}

	public LatLng copy() {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTraced() ? 1 : 0);
		return new LatLng(latitude, longitude);
	}

	public int describeContents() {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTraced() ? 1 : 0);
		return 0;
	}

	public boolean equals(Object obj) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTraced() ? 1 : 0);
		boolean flag = true;
		if (this != obj) {
			if (!(obj instanceof LatLng))
				flag = false;
			else {
				LatLng latlng = (LatLng) obj;
				// Bitwise comparison makes NaN equal to itself and 0.0 differ from -0.0,
				// consistent with hashCode.
				if (Double.doubleToLongBits(latitude) != Double
						.doubleToLongBits(latlng.latitude)
						|| Double.doubleToLongBits(longitude) != Double
								.doubleToLongBits(latlng.longitude))
					flag = false;
			}
		}
		return flag;
	}

	public int hashCode() {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTraced() ? 1 : 0);
		long l = Double.doubleToLongBits(latitude);
		long l1 = Double.doubleToLongBits(longitude);
		// Folds each double's 64 bits to 32 by XOR of its halves, then combines them with
		// multiplier 31.
		return (31 * (31 + (int) (l ^ l >>> 32)) + (int) (l1 ^ l1 >>> 32));
	}

	public String toString() {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTraced() ? 1 : 0);
		return (new StringBuilder("lat/lng: (")).append(latitude).append(",")
				.append(longitude).append(")").toString();
	}

	public void writeToParcel(Parcel parcel, int i) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTraced() ? 1 : 0);
		parcel.writeDouble(longitude);
		parcel.writeDouble(latitude);
	}

	public Object clone() throws CloneNotSupportedException {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTraced() ? 1 : 0);
		// Builds a new instance through copy instead of Object.clone, so no
		// CloneNotSupportedException arises here.
		return copy();
	}

	/**
	 * US symbols force a dot separator, so parseDouble in round reads the output whatever the
	 * default locale.
	 */
	private static DecimalFormat formatter = new DecimalFormat("0.000000",
			new DecimalFormatSymbols(Locale.US));

}
