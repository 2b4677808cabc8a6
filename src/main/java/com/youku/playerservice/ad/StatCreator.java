package com.youku.playerservice.ad;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a Stat from a parcel (the CREATOR of Stat).
 */
public class StatCreator implements Parcelable.Creator<Stat> {
    @Override
    public Stat createFromParcel(Parcel parcel) {
        return new Stat(parcel);
    }

    @Override
    public Stat[] newArray(int size) {
        return new Stat[size];
    }
}
