/*
 * Parcelable handle passed between processes that names the transfer file and the pid of the
 * process that wrote it; RestoreDataRunnable compares that pid with its own to skip files it wrote
 * itself.
 */
package com.alipay.android.phone.fulllinktracker.internal.sync;

import android.os.Parcel;
import android.os.Parcelable;

public final class SyncData implements Parcelable {
    private String mTransferFilePath;
    private int mPid;

    SyncData(String transferFilePath, int pid) {
        mTransferFilePath = transferFilePath;
        mPid = pid;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // A null path is sent as an empty string, which RestoreDataRunnable treats as having no
        // transfer file.
        dest.writeString(nullSafely(mTransferFilePath));
        dest.writeInt(mPid);
    }

    SyncData(Parcel parcel) {
        mTransferFilePath = parcel.readString();
        mPid = parcel.readInt();
    }

    public static final Parcelable.Creator<SyncData> CREATOR = new Creator<SyncData>() {
        @Override
        public final SyncData createFromParcel(Parcel parcel) {
            return new SyncData(parcel);
        }

        @Override
        public final SyncData[] newArray(int i) {
            return new SyncData[i];
        }
    };

    public final String getTransferFilePath() {
        return mTransferFilePath;
    }

    public final int getPid() {
        return mPid;
    }

    private String nullSafely(String str) {
        return str == null ? "" : str;
    }
}
