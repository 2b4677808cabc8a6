/*
 * Video entry that can travel through a Parcel. The public constructor tags it with data type 1006
 * for TypedObject. writeToParcel writes the superclass state first and then the fields of this
 * class. The Parcel constructor reads them back in exactly that order and rebuilds itemList
 * through AuctionItem.CREATOR.
 */
package com.taobao.movie.android.live.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.taobao.movie.android.live.business.common.TypedObject;

import java.util.ArrayList;

/**
 * 视频信息
 */
public class AnchorInfoVideoModel extends TypedObject {
    public AnchorInfoVideoModel(){
        this.dataType = 1006;
    }

    public long id;
    public long createTime;
    public String title;
    public int status;
    public int totalJoinCount;
    public String nativeFeedDetailUrl;

    /*
     * 推荐商品数量
     */
    public long recommendItemNum;

    public ArrayList<AuctionItem> itemList;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass state is written first because the reading constructor calls super(in) before
        // reading anything else.
        super.writeToParcel(dest, flags);
        dest.writeLong(this.id);
        dest.writeLong(this.createTime);
        dest.writeString(this.title);
        dest.writeInt(this.status);
        dest.writeInt(this.totalJoinCount);
        dest.writeString(this.nativeFeedDetailUrl);
        dest.writeLong(this.recommendItemNum);
        // A null list is written as a marker, and createTypedArrayList then returns null, so a
        // null itemList survives the round trip.
        dest.writeTypedList(this.itemList);
    }

    /**
     * The reads must mirror writeToParcel field by field; a new field has to be added at the same
     * position on both sides, or every later value shifts.
     */
    protected AnchorInfoVideoModel(Parcel in) {
        super(in);
        this.id = in.readLong();
        this.createTime = in.readLong();
        this.title = in.readString();
        this.status = in.readInt();
        this.totalJoinCount = in.readInt();
        this.nativeFeedDetailUrl = in.readString();
        this.recommendItemNum = in.readLong();
        this.itemList = in.createTypedArrayList(AuctionItem.CREATOR);
    }

    /**
     * Android uses this creator to rebuild instances from a Parcel and to allocate typed arrays.
     */
    public static final Parcelable.Creator<AnchorInfoVideoModel> CREATOR = new Parcelable.Creator<AnchorInfoVideoModel>() {
        @Override
        public AnchorInfoVideoModel createFromParcel(Parcel source) {
            return new AnchorInfoVideoModel(source);
        }

        @Override
        public AnchorInfoVideoModel[] newArray(int size) {
            return new AnchorInfoVideoModel[size];
        }
    };
}
