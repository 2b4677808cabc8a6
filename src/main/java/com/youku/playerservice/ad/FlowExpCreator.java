package com.youku.playerservice.ad;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a FlowExp from a parcel (the CREATOR of FlowExp).
 */
public class FlowExpCreator implements Parcelable.Creator<FlowExp> {
    @Override
    public FlowExp createFromParcel(Parcel parcel) {
        return new FlowExp(parcel);
    }

    @Override
    public FlowExp[] newArray(int size) {
        return new FlowExp[size];
    }
}
