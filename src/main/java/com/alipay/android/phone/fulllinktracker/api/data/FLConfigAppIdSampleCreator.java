/*
 * Parcelable.Creator behind FLConfig.AppIdSample.CREATOR; builds instances from a Parcel through
 * the Parcel constructor and allocates typed arrays.
 */
package com.alipay.android.phone.fulllinktracker.api.data;

import android.os.Parcel;
import android.os.Parcelable;

final class FLConfigAppIdSampleCreator implements
								Parcelable.Creator<FLConfig.AppIdSample> {

	@Override
	public final FLConfig.AppIdSample createFromParcel(final Parcel in) {
		return new FLConfig.AppIdSample(in);
	}

	@Override
	public final FLConfig.AppIdSample[] newArray(final int size) {
		return new FLConfig.AppIdSample[size];
	}
}
