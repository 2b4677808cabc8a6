/*
 * Rebuilds LiveItem objects for Android's Parcelable machinery. createFromParcel calls LiveItem's
 * protected parcel constructor, and newArray allocates a typed array of the requested size with
 * every slot null.
 */
package com.taobao.taolive.business.detail;

import android.os.Parcel;
import android.os.Parcelable;

final class LiveItemCreator implements Parcelable.Creator {
    LiveItemCreator() {
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return createLiveItem(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return createLiveItemArray(size);
    }

    public LiveDetailResponse.LiveItem createLiveItem(Parcel parcel) {
        return new LiveDetailResponse.LiveItem(parcel);
    }

    public LiveDetailResponse.LiveItem[] createLiveItemArray(int size) {
        return new LiveDetailResponse.LiveItem[size];
    }
}
