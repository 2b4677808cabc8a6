/*
 * Carries one picture URL between screens, either through a Parcel or through Java serialization.
 * In the Parcel path, writeToParcel and the Parcel constructor move the single string field, and
 * CREATOR rebuilds the object from it.
 */
package cn.ixtanix.commonbusiness.imagebrowse.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A picture handed to the image browser ("pic_info" extra): its URL.
 */
public class PicInfo implements Parcelable, Serializable {

    private String picUrl;

    public PicInfo() {
    }

    /**
     * Reads back the one string that writeToParcel wrote. Any field added later must be written
     * and read in the same order in both places.
     */
    protected PicInfo(Parcel in) {
        picUrl = in.readString();
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(picUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PicInfo> CREATOR = new Creator<PicInfo>() {
        @Override
        public PicInfo createFromParcel(Parcel in) {
            return new PicInfo(in);
        }

        @Override
        public PicInfo[] newArray(int size) {
            return new PicInfo[size];
        }
    };
}
