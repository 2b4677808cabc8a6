/*
 * A parcelable video entry, tagged with dataType 1006 by its default constructor. writeToParcel
 * writes the TypedObject base fields first and then its own fields in a fixed order. The Parcel
 * constructor reads them back in that same order, with itemList carried as a typed list of
 * AuctionItem.
 */
package com.taobao.taolive.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.pnf.dex2jar;
import com.taobao.movie.android.live.business.common.TypedObject;

import java.util.ArrayList;

import unnamed.AnchorInfoVideoModelCreator;

public class AnchorInfoVideoModel extends TypedObject {
    public static final Parcelable.Creator<AnchorInfoVideoModel> CREATOR = new AnchorInfoVideoModelCreator();
    public long createTime;
    public long id;
    public ArrayList<AuctionItem> itemList;
    public String nativeFeedDetailUrl;
    public long recommendItemNum;
    public int status;
    public String title;
    public int totalJoinCount;

    @Override
    public int describeContents() {
        return 0;
    }

    public AnchorInfoVideoModel() {
        this.dataType = 1006;
    }

    /**
     * The field order must match the Parcel constructor exactly; a new field has to go in the same
     * position in both.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        dex2jar.mark(dex2jar.isEnabled() ? 1 : 0);
        super.writeToParcel(out, flags);
        out.writeLong(this.id);
        out.writeLong(this.createTime);
        out.writeString(this.title);
        out.writeInt(this.status);
        out.writeInt(this.totalJoinCount);
        out.writeString(this.nativeFeedDetailUrl);
        out.writeLong(this.recommendItemNum);
        out.writeTypedList(this.itemList);
    }

    public AnchorInfoVideoModel(Parcel in) {
        super(in);
        this.id = in.readLong();
        this.createTime = in.readLong();
        this.title = in.readString();
        this.status = in.readInt();
        this.totalJoinCount = in.readInt();
        this.nativeFeedDetailUrl = in.readString();
        this.recommendItemNum = in.readLong();
        // createTypedArrayList returns null when writeTypedList was given null.
        this.itemList = in.createTypedArrayList(AuctionItem.CREATOR);
    }
}
