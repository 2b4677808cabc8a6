/*
 * Android Parcelable creator that rebuilds a SyncCommand through its Parcel constructor and
 * allocates SyncCommand arrays of the requested size.
 */
package com.alipay.mobile.rome.mpaasapi.model;

import android.os.Parcel;
import android.os.Parcelable;

final class SyncCommandCreator implements Parcelable.Creator<SyncCommand> {
    SyncCommandCreator() {
    }

    @Override
    public SyncCommand createFromParcel(Parcel parcel) {
        return new SyncCommand(parcel);
    }

    @Override
    public SyncCommand[] newArray(int size) {
        return new SyncCommand[size];
    }
}
