package com.taobao.taolive.sdk.model.common;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the live SDK's account data of an anchor (as its server sends it). */
public class AccountInfo implements Parcelable {
    public long accountId;
    public String accountNick;
    public String accountDes;
    public String accountExplain;
    public String accountUrl;
    public String headImg;
    public boolean v;
    public boolean follow;
    public String type;

    public AccountInfo() {
    }

    protected AccountInfo(Parcel in) {
        accountId = in.readLong();
        accountNick = in.readString();
        accountDes = in.readString();
        accountExplain = in.readString();
        accountUrl = in.readString();
        headImg = in.readString();
        v = in.readByte() != 0;
        follow = in.readByte() != 0;
        type = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(accountId);
        dest.writeString(accountNick);
        dest.writeString(accountDes);
        dest.writeString(accountExplain);
        dest.writeString(accountUrl);
        dest.writeString(headImg);
        dest.writeByte(v ? (byte) 1 : (byte) 0);
        dest.writeByte(follow ? (byte) 1 : (byte) 0);
        dest.writeString(type);
    }

    public static final Creator<AccountInfo> CREATOR = new Creator<AccountInfo>() {
        @Override
        public AccountInfo createFromParcel(Parcel source) {
            return new AccountInfo(source);
        }

        @Override
        public AccountInfo[] newArray(int size) {
            return new AccountInfo[size];
        }
    };
}
