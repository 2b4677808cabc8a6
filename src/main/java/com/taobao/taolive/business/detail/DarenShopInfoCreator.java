/*
 * Rebuilds DarenShopInfo objects for Android's Parcelable machinery. createFromParcel passes the
 * parcel to the protected DarenShopInfo parcel constructor, and newArray returns a typed array of
 * the given size with every slot null.
 */
package com.taobao.taolive.business.detail;

import android.os.Parcel;
import android.os.Parcelable;

final class DarenShopInfoCreator implements Parcelable.Creator {
    DarenShopInfoCreator() {
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return createDarenShopInfo(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return createDarenShopInfoArray(size);
    }

    public LiveDetailResponse.DarenShopInfo createDarenShopInfo(Parcel parcel) {
        return new LiveDetailResponse.DarenShopInfo(parcel);
    }

    public LiveDetailResponse.DarenShopInfo[] createDarenShopInfoArray(int size) {
        return new LiveDetailResponse.DarenShopInfo[size];
    }
}
