package com.youku.playerservice.ad;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a VipTips from a parcel (the CREATOR of VipTips).
 */
public class VipTipsCreator implements Parcelable.Creator<VipTips> {
    @Override
    public VipTips createFromParcel(Parcel parcel) {
        return new VipTips(parcel);
    }

    @Override
    public VipTips[] newArray(int size) {
        return new VipTips[size];
    }
}
