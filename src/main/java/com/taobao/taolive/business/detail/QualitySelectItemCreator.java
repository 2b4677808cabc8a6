/*
 * Rebuilds QualitySelectItem objects for Android's Parcelable machinery. createFromParcel forwards
 * the parcel to the protected QualitySelectItem parcel constructor, and newArray allocates a typed
 * array of the requested size whose slots all start null.
 */
package com.taobao.taolive.business.detail;

import android.os.Parcel;
import android.os.Parcelable;

final class QualitySelectItemCreator implements Parcelable.Creator {
    QualitySelectItemCreator() {
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return createQualitySelectItem(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return createQualitySelectItemArray(size);
    }

    public LiveDetailResponse.QualitySelectItem createQualitySelectItem(Parcel parcel) {
        return new LiveDetailResponse.QualitySelectItem(parcel);
    }

    public LiveDetailResponse.QualitySelectItem[] createQualitySelectItemArray(int size) {
        return new LiveDetailResponse.QualitySelectItem[size];
    }
}
