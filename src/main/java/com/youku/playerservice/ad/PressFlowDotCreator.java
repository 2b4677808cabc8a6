package com.youku.playerservice.ad;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a PressFlowDot from a parcel (the CREATOR of PressFlowDot).
 */
public class PressFlowDotCreator implements Parcelable.Creator<PressFlowDot> {
    @Override
    public PressFlowDot createFromParcel(Parcel parcel) {
        return new PressFlowDot(parcel);
    }

    @Override
    public PressFlowDot[] newArray(int size) {
        return new PressFlowDot[size];
    }
}
