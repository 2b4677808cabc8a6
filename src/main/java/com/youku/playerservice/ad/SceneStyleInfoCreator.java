package com.youku.playerservice.ad;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a SceneStyleInfo from a parcel (the CREATOR of SceneStyleInfo).
 */
public class SceneStyleInfoCreator implements Parcelable.Creator<SceneStyleInfo> {
    @Override
    public SceneStyleInfo createFromParcel(Parcel parcel) {
        return new SceneStyleInfo(parcel);
    }

    @Override
    public SceneStyleInfo[] newArray(int size) {
        return new SceneStyleInfo[size];
    }
}
