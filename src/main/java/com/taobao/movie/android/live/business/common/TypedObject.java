/*
 * Base for items that travel as mtop data and through Android parcels. Its only state is the int
 * dataType, which subclasses set to one of the TYPE_ constants. dataType is the first value
 * parcelled, so a subclass's Parcel constructor must call super(in) before reading its own fields.
 */
package com.taobao.movie.android.live.business.common;

import android.os.Parcel;
import android.os.Parcelable;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * 带类型的 Item 基类，dataType 标识 Item 类型
 *
 */
public class TypedObject implements Parcelable, IMTOPDataObject{

    //Banner类型
    public static final int TYPE_BANNER = 1000;
    //直播视频类型
    public static final int TYPE_VIDEO = 1001;
    //直播分组类型
    public static final int TYPE_VIDEO_GROUP = 1002;
    //主播类型
    public static final int TYPE_FOLLOW = 1003;
    // 预告类型
    public static final int TYPE_APPOINTMENT = 1004;
    // 预告Item类型
    public static final int TYPE_APPOINTMENT_ITEM = 1005;
    // 回放类型
    public static final int TYPE_REPLAY_VIDEO = 1006;

    /**
     * Stays 0 after the no-arg constructor unless a subclass assigns one of the TYPE_ constants.
     */
    public int dataType;

    public TypedObject() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.dataType);
    }

    /**
     * Restores dataType from the parcel, which overrides whatever this() left in it.
     */
    protected TypedObject(Parcel in) {
        this();
        this.dataType = in.readInt();
    }

}
