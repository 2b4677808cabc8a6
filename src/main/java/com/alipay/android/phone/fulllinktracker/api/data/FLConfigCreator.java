/*
 * Parcelable.Creator behind FLConfig.CREATOR, rebuilding a whole config from a Parcel via its
 * package-private constructor.
 */
package com.alipay.android.phone.fulllinktracker.api.data;

import android.os.Parcel;
import android.os.Parcelable;

final class FLConfigCreator implements
		Parcelable.Creator<FLConfig> {

	@Override
	public final FLConfig createFromParcel(final Parcel in) {
		return new FLConfig(in);
	}

	@Override
	public final FLConfig[] newArray(final int size) {
		return new FLConfig[size];
	}
}
