/*
 * Creator behind FLConfig.Env.CREATOR; builds an Env from a Parcel and allocates Env arrays of a
 * given size.
 */
package com.alipay.android.phone.fulllinktracker.api.data;

import android.os.Parcel;
import android.os.Parcelable;

final class FLConfigEnvCreator implements Parcelable.Creator<FLConfig.Env> {

	@Override
	public final FLConfig.Env createFromParcel(final Parcel in) {
		return new FLConfig.Env(in);
	}

	@Override
	public final FLConfig.Env[] newArray(final int size) {
		return new FLConfig.Env[size];
	}
}
