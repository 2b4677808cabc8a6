/*
 * Creator behind FLConfig.Single.CREATOR; builds a Single from a Parcel via its protected
 * constructor and allocates Single arrays.
 */
package com.alipay.android.phone.fulllinktracker.api.data;

import android.os.Parcel;
import android.os.Parcelable;

final class FLConfigSingleCreator implements Parcelable.Creator<FLConfig.Single> {

	@Override
	public final FLConfig.Single createFromParcel(final Parcel in) {
		return new FLConfig.Single(in);
	}

	@Override
	public final FLConfig.Single[] newArray(final int size) {
		return new FLConfig.Single[size];
	}
}
