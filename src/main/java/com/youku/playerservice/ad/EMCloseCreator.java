package com.youku.playerservice.ad;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a EMClose from a parcel (the CREATOR of EMClose).
 */
public class EMCloseCreator implements Parcelable.Creator<EMClose> {
    @Override
    public EMClose createFromParcel(Parcel parcel) {
        return new EMClose(parcel);
    }

    @Override
    public EMClose[] newArray(int size) {
        return new EMClose[size];
    }
}
