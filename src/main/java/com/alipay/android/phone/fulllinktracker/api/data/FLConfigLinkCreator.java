/*
 * Creator behind FLConfig.Link.CREATOR; builds a Link from a Parcel, including its Env and Page
 * arrays, and allocates Link arrays.
 */
package com.alipay.android.phone.fulllinktracker.api.data;

import android.os.Parcel;
import android.os.Parcelable;

final class FLConfigLinkCreator implements Parcelable.Creator<FLConfig.Link> {

	@Override
	public final FLConfig.Link createFromParcel(final Parcel in) {
		return new FLConfig.Link(in);
	}

	@Override
	public final FLConfig.Link[] newArray(final int size) {
		return new FLConfig.Link[size];
	}
}
