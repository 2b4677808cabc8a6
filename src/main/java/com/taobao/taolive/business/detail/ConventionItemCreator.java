/*
 * Rebuilds ConventionItem objects for Android's Parcelable machinery. createFromParcel hands the
 * parcel to the item's protected parcel constructor, and newArray allocates a typed array of the
 * requested size whose slots all start null.
 */
package com.taobao.taolive.business.detail;

import android.os.Parcel;
import android.os.Parcelable;

final class ConventionItemCreator implements Parcelable.Creator {
    ConventionItemCreator() {
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return createConventionItem(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return createConventionItemArray(size);
    }

    public LiveDetailResponse.ConventionItem createConventionItem(Parcel parcel) {
        return new LiveDetailResponse.ConventionItem(parcel);
    }

    public LiveDetailResponse.ConventionItem[] createConventionItemArray(int size) {
        return new LiveDetailResponse.ConventionItem[size];
    }
}
