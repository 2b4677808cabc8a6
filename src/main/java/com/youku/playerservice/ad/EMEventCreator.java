package com.youku.playerservice.ad;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a EMEvent from a parcel (the CREATOR of EMEvent).
 */
public class EMEventCreator implements Parcelable.Creator<EMEvent> {
    @Override
    public EMEvent createFromParcel(Parcel parcel) {
        return new EMEvent(parcel);
    }

    @Override
    public EMEvent[] newArray(int size) {
        return new EMEvent[size];
    }
}
