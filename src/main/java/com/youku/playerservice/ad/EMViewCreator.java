package com.youku.playerservice.ad;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a EMView from a parcel (the CREATOR of EMView).
 */
public class EMViewCreator implements Parcelable.Creator<EMView> {
    @Override
    public EMView createFromParcel(Parcel parcel) {
        return new EMView(parcel);
    }

    @Override
    public EMView[] newArray(int size) {
        return new EMView[size];
    }
}
