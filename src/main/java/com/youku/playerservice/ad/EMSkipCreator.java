package com.youku.playerservice.ad;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a EMSkip from a parcel (the CREATOR of EMSkip).
 */
public class EMSkipCreator implements Parcelable.Creator<EMSkip> {
    @Override
    public EMSkip createFromParcel(Parcel parcel) {
        return new EMSkip(parcel);
    }

    @Override
    public EMSkip[] newArray(int size) {
        return new EMSkip[size];
    }
}
