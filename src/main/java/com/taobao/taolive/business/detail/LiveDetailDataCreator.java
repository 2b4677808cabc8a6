/*
 * Rebuilds LiveDetailData objects for Android's Parcelable machinery. createFromParcel defers to
 * the protected LiveDetailData parcel constructor, and newArray allocates a typed array of the
 * requested size with every slot null.
 */
package com.taobao.taolive.business.detail;

import android.os.Parcel;
import android.os.Parcelable;

final class LiveDetailDataCreator implements Parcelable.Creator {
    LiveDetailDataCreator() {
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return createLiveDetailData(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return createLiveDetailDataArray(size);
    }

    public LiveDetailResponse.LiveDetailData createLiveDetailData(Parcel parcel) {
        return new LiveDetailResponse.LiveDetailData(parcel);
    }

    public LiveDetailResponse.LiveDetailData[] createLiveDetailDataArray(int size) {
        return new LiveDetailResponse.LiveDetailData[size];
    }
}
