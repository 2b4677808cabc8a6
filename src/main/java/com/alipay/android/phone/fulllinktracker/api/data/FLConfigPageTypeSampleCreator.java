/*
 * Creator behind FLConfig.PageTypeSample.CREATOR; builds an instance from a Parcel through its
 * protected constructor and allocates typed arrays.
 */
package com.alipay.android.phone.fulllinktracker.api.data;

import android.os.Parcel;
import android.os.Parcelable;

final class FLConfigPageTypeSampleCreator implements Parcelable.Creator<FLConfig.PageTypeSample> {

	@Override
	public final FLConfig.PageTypeSample createFromParcel(final Parcel in) {
		return new FLConfig.PageTypeSample(in);
	}

	@Override
	public final FLConfig.PageTypeSample[] newArray(final int size) {
		return new FLConfig.PageTypeSample[size];
	}
}
