package com.ali.user.mobile.register.adapter;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One country or region of the register page's region list: its group letter (and whether the
 * row shows it), name, calling code, domain ("CN", ...) and the pattern of its mobile numbers.
 * Passed between the pages as a Parcelable ("region").
 */
public class RegionInfo implements Parcelable {
    public String mCharacter;
    public boolean isDisplayLetter;
    public String mRegionName;
    public String mRegionNumber;
    public String mDomain;
    public String mRegularExpression;

    public RegionInfo() {
    }

    protected RegionInfo(Parcel in) {
        mCharacter = in.readString();
        isDisplayLetter = in.readByte() != 0;
        mRegionName = in.readString();
        mRegionNumber = in.readString();
        mDomain = in.readString();
        mRegularExpression = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mCharacter);
        dest.writeByte((byte) (isDisplayLetter ? 1 : 0));
        dest.writeString(mRegionName);
        dest.writeString(mRegionNumber);
        dest.writeString(mDomain);
        dest.writeString(mRegularExpression);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RegionInfo> CREATOR = new Creator<RegionInfo>() {
        @Override
        public RegionInfo createFromParcel(Parcel in) {
            return new RegionInfo(in);
        }

        @Override
        public RegionInfo[] newArray(int size) {
            return new RegionInfo[size];
        }
    };
}
