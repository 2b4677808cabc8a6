/*
 * Holds the paging parameters for the broadcaster video list API, together with the API name,
 * version and flags. accountId picks the broadcaster, s is the offset and n the page size, and
 * createTime and beginId anchor the next page on the last loaded item. It is Parcelable and
 * Cloneable so a list business can save or copy it.
 */
package com.taobao.movie.android.live.business.anchorinfo;

import android.os.Parcel;
import android.os.Parcelable;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class UserVideoListRequest implements Parcelable, Cloneable, IMTOPDataObject {
    private String API_NAME = "mtop.guide.video.broadCaster.videoList";
    private String VERSION = "1.0";
    private boolean NEED_ECODE = false;
    private boolean NEED_SESSION = true;
    public String accountId;
    public int s;
    public int n;
    public long createTime;
    public long beginId;

    public UserVideoListRequest() {

    }

    /**
     * Must read the fields in exactly the order writeToParcel writes them; booleans travel as one
     * byte, 1 or 0.
     */
    protected UserVideoListRequest(Parcel in) {
        API_NAME = in.readString();
        VERSION = in.readString();
        NEED_ECODE = in.readByte() != 0;
        NEED_SESSION = in.readByte() != 0;
        accountId = in.readString();
        s = in.readInt();
        n = in.readInt();
        createTime = in.readLong();
        beginId = in.readLong();
    }

    public static final Creator<UserVideoListRequest> CREATOR = new Creator<UserVideoListRequest>() {
        @Override
        public UserVideoListRequest createFromParcel(Parcel in) {
            return new UserVideoListRequest(in);
        }

        @Override
        public UserVideoListRequest[] newArray(int size) {
            return new UserVideoListRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(API_NAME);
        dest.writeString(VERSION);
        dest.writeByte((byte) (NEED_ECODE ? 1 : 0));
        dest.writeByte((byte) (NEED_SESSION ? 1 : 0));
        dest.writeString(accountId);
        dest.writeInt(s);
        dest.writeInt(n);
        dest.writeLong(createTime);
        dest.writeLong(beginId);
    }

    /**
     * A field-by-field copy; every field is a primitive or a String, so changes to the copy leave
     * the original unchanged.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
