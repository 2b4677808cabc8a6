package com.alipay.mobile.rome.mpaasapi.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A message the sync channel delivered for one business: who it is for, its business and type,
 * its id, its data, and whether more are waiting. It crosses processes as a Parcelable.
 */
public class SyncMessage implements Parcelable {
    public static final Parcelable.Creator<SyncMessage> CREATOR = new SyncMessageCreator();

    public String userId;
    public String biz;
    public String type;
    public String id;
    public String msgData;
    public boolean hasMore;

    public SyncMessage() {
    }

    SyncMessage(Parcel in) {
        userId = in.readString();
        biz = in.readString();
        type = in.readString();
        id = in.readString();
        msgData = in.readString();
        hasMore = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(biz);
        dest.writeString(type);
        dest.writeString(id);
        dest.writeString(msgData);
        dest.writeInt(hasMore ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "SyncMessage{userId=" + userId + ", biz=" + biz + ", type=" + type + ", id=" + id
                + ", hasMore=" + hasMore + "}";
    }
}
