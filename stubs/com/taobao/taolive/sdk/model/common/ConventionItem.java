package com.taobao.taolive.sdk.model.common;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the live SDK's welcome line of a room (a mock nick and its text). */
public class ConventionItem implements Parcelable {
    public String mockNick;
    public String content;

    public ConventionItem() {
    }

    protected ConventionItem(Parcel in) {
        mockNick = in.readString();
        content = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mockNick);
        dest.writeString(content);
    }

    public static final Creator<ConventionItem> CREATOR = new Creator<ConventionItem>() {
        @Override
        public ConventionItem createFromParcel(Parcel in) {
            return new ConventionItem(in);
        }

        @Override
        public ConventionItem[] newArray(int size) {
            return new ConventionItem[size];
        }
    };
}
