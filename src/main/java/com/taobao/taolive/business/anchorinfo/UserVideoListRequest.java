/*
 * Parameters for the video list API: accountId, page offset s, page size n, and the
 * createTime/beginId anchors that UserVideoListBusiness resets and advances. It writes every field
 * to a Parcel in a fixed order and clones field by field.
 */
package com.taobao.taolive.business.anchorinfo;

import android.os.Parcel;
import android.os.Parcelable;

import com.pnf.dex2jar;

import mtopsdk.mtop.domain.IMTOPDataObject;

import unnamed.UserVideoListRequestCreator;

public class UserVideoListRequest implements Parcelable, Cloneable, IMTOPDataObject {
    public String accountId;
    // offset of the requested page
    public int s;
    // page size
    public int n;
    /**
     * 0 means no anchor; resetRequest sets both back to 0.
     */
    public long createTime = 0;
    public long beginId = 0;
    private String API_NAME = "mtop.guide.video.broadCaster.videoList";
    private String VERSION = "1.0";
    private boolean NEED_ECODE = false;
    private boolean NEED_SESSION = true;
    public static final Parcelable.Creator<UserVideoListRequest> CREATOR = new UserVideoListRequestCreator();

    public UserVideoListRequest() {
    }

    /**
     * Reads in writeToParcel order.
     */
    public UserVideoListRequest(Parcel parcel) {
        this.API_NAME = parcel.readString();
        this.VERSION = parcel.readString();
        this.NEED_ECODE = parcel.readByte() != 0;
        this.NEED_SESSION = parcel.readByte() != 0;
        this.accountId = parcel.readString();
        this.s = parcel.readInt();
        this.n = parcel.readInt();
        this.createTime = parcel.readLong();
        this.beginId = parcel.readLong();
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Field order must match the Parcel constructor, which reads in the same sequence; each
     * boolean is written as one byte.
     */
    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        parcel.writeString(this.API_NAME);
        parcel.writeString(this.VERSION);
        parcel.writeByte(this.NEED_ECODE ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.NEED_SESSION ? (byte) 1 : (byte) 0);
        parcel.writeString(this.accountId);
        parcel.writeInt(this.s);
        parcel.writeInt(this.n);
        parcel.writeLong(this.createTime);
        parcel.writeLong(this.beginId);
    }

    /**
     * Shallow copy; every field is a primitive or an immutable String, so a clone's paging changes
     * never reach the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
