/*
 * Creator behind FLConfig.LogFullLinkFail.CREATOR; builds an instance from a Parcel through its
 * protected constructor and allocates arrays of the requested size.
 */
package com.alipay.android.phone.fulllinktracker.api.data;

import android.os.Parcel;
import android.os.Parcelable;

final class FLConfigLogFullLinkFailCreator implements Parcelable.Creator<FLConfig.LogFullLinkFail> {

	@Override
	public final FLConfig.LogFullLinkFail createFromParcel(final Parcel in) {
		return new FLConfig.LogFullLinkFail(in);
	}

	@Override
	public final FLConfig.LogFullLinkFail[] newArray(final int size) {
		return new FLConfig.LogFullLinkFail[size];
	}
}
