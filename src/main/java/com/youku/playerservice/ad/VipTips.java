/*
 * Carries a tip's label, link, scm and tag strings and parcels them in the order link, label, tag,
 * scm, which differs from the field order; the Parcel constructor must keep that same order.
 */
package com.youku.playerservice.ad;

import android.os.Parcel;
import android.os.Parcelable;

public class VipTips implements Parcelable {
	public String label;
	public String link;
	public String scm;
	public String tag;

	public VipTips() {
	}

	public VipTips(Parcel in) {
		link = in.readString();
		label = in.readString();
		tag = in.readString();
		scm = in.readString();
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(link);
		parcel.writeString(label);
		parcel.writeString(tag);
		parcel.writeString(scm);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<VipTips> CREATOR = new VipTipsCreator();
}
