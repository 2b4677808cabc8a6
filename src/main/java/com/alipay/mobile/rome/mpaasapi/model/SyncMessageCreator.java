/*
 * Android Parcelable creator that rebuilds a SyncMessage through its Parcel constructor and
 * allocates SyncMessage arrays of the requested size.
 */
package com.alipay.mobile.rome.mpaasapi.model;

import android.os.Parcel;
import android.os.Parcelable;

final class SyncMessageCreator implements Parcelable.Creator<SyncMessage> {
    SyncMessageCreator() {
    }

    @Override
    public SyncMessage createFromParcel(Parcel parcel) {
        return new SyncMessage(parcel);
    }

    @Override
    public SyncMessage[] newArray(int size) {
        return new SyncMessage[size];
    }
}
