package com.taobao.taolive.sdk.model.common;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the live SDK's goods item of a show. */
public class LiveItem implements Parcelable {
    public long itemId;
    public String itemName;
    public String itemPic;
    public String itemPrice;
    public String itemUrl;

    public LiveItem() {
    }

    protected LiveItem(Parcel in) {
        itemId = in.readLong();
        itemName = in.readString();
        itemPic = in.readString();
        itemPrice = in.readString();
        itemUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(itemId);
        dest.writeString(itemName);
        dest.writeString(itemPic);
        dest.writeString(itemPrice);
        dest.writeString(itemUrl);
    }

    public static final Creator<LiveItem> CREATOR = new Creator<LiveItem>() {
        @Override
        public LiveItem createFromParcel(Parcel in) {
            return new LiveItem(in);
        }

        @Override
        public LiveItem[] newArray(int size) {
            return new LiveItem[size];
        }
    };
}
