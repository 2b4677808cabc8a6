package com.taobao.taolive.business.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.taobao.movie.android.live.business.common.VideoAppointmentItem;

/** Stand-in for the live SDK's full account data of an anchor (as its server sends it). */
public class AccountInfoEx implements Parcelable {
    public String accountId;
    public String accountName;
    public String accountDes;
    public String accountExplain;
    public String type;
    public String typeLogo;
    public String headImg;
    public String jumpUrl;
    public String wangwangLink;
    public boolean v;
    public boolean follow;
    public boolean subscribe;
    public int status;
    public long hotsNum;
    public long fansNum;
    public VideoAppointmentItem appointment;

    public AccountInfoEx() {
    }

    protected AccountInfoEx(Parcel in) {
        accountId = in.readString();
        accountName = in.readString();
        accountDes = in.readString();
        accountExplain = in.readString();
        type = in.readString();
        typeLogo = in.readString();
        headImg = in.readString();
        jumpUrl = in.readString();
        wangwangLink = in.readString();
        v = in.readByte() != 0;
        follow = in.readByte() != 0;
        subscribe = in.readByte() != 0;
        status = in.readInt();
        hotsNum = in.readLong();
        fansNum = in.readLong();
        appointment = in.readParcelable(VideoAppointmentItem.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accountId);
        dest.writeString(accountName);
        dest.writeString(accountDes);
        dest.writeString(accountExplain);
        dest.writeString(type);
        dest.writeString(typeLogo);
        dest.writeString(headImg);
        dest.writeString(jumpUrl);
        dest.writeString(wangwangLink);
        dest.writeByte(v ? (byte) 1 : (byte) 0);
        dest.writeByte(follow ? (byte) 1 : (byte) 0);
        dest.writeByte(subscribe ? (byte) 1 : (byte) 0);
        dest.writeInt(status);
        dest.writeLong(hotsNum);
        dest.writeLong(fansNum);
        dest.writeParcelable(appointment, flags);
    }

    public static final Creator<AccountInfoEx> CREATOR = new Creator<AccountInfoEx>() {
        @Override
        public AccountInfoEx createFromParcel(Parcel source) {
            return new AccountInfoEx(source);
        }

        @Override
        public AccountInfoEx[] newArray(int size) {
            return new AccountInfoEx[size];
        }
    };
}
