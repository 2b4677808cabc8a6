/*
 * Mutable picture description holding a URL, title, description and a background value. It is
 * Parcelable, so it can travel in Android intents and bundles. writeToParcel and the Parcel
 * constructor must keep the same field order, because the strings are read back by position.
 */
package com.alibaba.pictures.richtext.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PicInfo implements Parcelable {

    private String picUrl;
    private String picTitle;
    private String picDesc;
    private String mediaBg;

    public String getMediaBg() {
        return mediaBg;
    }

    public String getPicDesc() {
        return picDesc;
    }

    public String getPicTitle() {
        return picTitle;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setMediaBg(String mediaBg) {
        this.mediaBg = mediaBg;
    }

    public void setPicDesc(String picDesc) {
        this.picDesc = picDesc;
    }

    public void setPicTitle(String picTitle) {
        this.picTitle = picTitle;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.picUrl);
        dest.writeString(this.picTitle);
        dest.writeString(this.picDesc);
        dest.writeString(this.mediaBg);
    }

    public PicInfo() {
    }

    /**
     * Reads the four strings in exactly the order writeToParcel wrote them. Adding a field means
     * changing both methods the same way.
     */
    protected PicInfo(Parcel in) {
        this.picUrl = in.readString();
        this.picTitle = in.readString();
        this.picDesc = in.readString();
        this.mediaBg = in.readString();
    }

    /**
     * Static factory the Android framework requires to rebuild PicInfo objects and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<PicInfo> CREATOR = new Parcelable.Creator<PicInfo>() {
        @Override
        public PicInfo createFromParcel(Parcel source) {
            return new PicInfo(source);
        }

        @Override
        public PicInfo[] newArray(int size) {
            return new PicInfo[size];
        }
    };
}
