/*
 * Holds one preview entry for an upcoming live broadcast: start time, title, cover, feed id,
 * broadcaster account, an alert flag and a detail URL. Parcelling first writes the dataType
 * inherited from TypedObject and then these fields in a fixed order that the Parcel constructor
 * reads back.
 */
package com.taobao.movie.android.live.business.common;

import android.os.Parcel;

import com.pnf.dex2jar4;
import com.taobao.taolive.sdk.model.common.AccountInfo;

// 预告Item类型
public class VideoAppointmentItem extends TypedObject {
    /**
     * Each instance built this way is tagged TYPE_APPOINTMENT_ITEM (1005). A copy rebuilt from a
     * parcel takes its dataType from the parcel instead.
     */
    public VideoAppointmentItem(){
        this.dataType = TypedObject.TYPE_APPOINTMENT_ITEM;
    }
    public long appointmentTime;
    // 预告名称
    public String title;
    public String coverImg;
    public long feedId;
    public AccountInfo accountDO;
    public boolean alert;
    public String nativeFeedDetailUrl;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dex2jar4.b(dex2jar4.a() ? 1 : 0);
        super.writeToParcel(dest, flags);
        dest.writeLong(this.appointmentTime);
        dest.writeString(this.title);
        dest.writeString(this.coverImg);
        dest.writeLong(this.feedId);
        // The boolean goes out as a single byte, 1 or 0. The reader treats any nonzero byte as
        // true.
        dest.writeByte(this.alert ? (byte) 1 : (byte) 0);
        dest.writeString(this.nativeFeedDetailUrl);
        // The account is written last, after the URL, even though it is declared earlier. The
        // Parcel constructor must read in exactly this order.
        dest.writeParcelable(this.accountDO, flags);
    }

    /**
     * Reads in the same order writeToParcel wrote. The account is read with AccountInfo's class
     * loader so that its CREATOR can be found.
     */
    protected VideoAppointmentItem(Parcel in) {
        super(in);
        this.appointmentTime = in.readLong();
        this.title = in.readString();
        this.coverImg = in.readString();
        this.feedId = in.readLong();
        this.alert = in.readByte() != 0;
        this.nativeFeedDetailUrl = in.readString();
        this.accountDO = in.readParcelable(AccountInfo.class.getClassLoader());
    }

    public static final Creator<VideoAppointmentItem> CREATOR = new Creator<VideoAppointmentItem>() {
        @Override
        public VideoAppointmentItem createFromParcel(Parcel source) {
            return new VideoAppointmentItem(source);
        }

        @Override
        public VideoAppointmentItem[] newArray(int size) {
            return new VideoAppointmentItem[size];
        }
    };
}
