package com.taobao.taolive.sdk.model.common;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the live SDK's stream quality: its label and stream address. */
public class QualitySelectItem implements Parcelable {
    public String name;
    public String flvUrl;
    public String h265Url;

    public QualitySelectItem() {
    }

    protected QualitySelectItem(Parcel in) {
        name = in.readString();
        flvUrl = in.readString();
        h265Url = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(flvUrl);
        dest.writeString(h265Url);
    }

    public static final Creator<QualitySelectItem> CREATOR = new Creator<QualitySelectItem>() {
        @Override
        public QualitySelectItem createFromParcel(Parcel in) {
            return new QualitySelectItem(in);
        }

        @Override
        public QualitySelectItem[] newArray(int size) {
            return new QualitySelectItem[size];
        }
    };
}
