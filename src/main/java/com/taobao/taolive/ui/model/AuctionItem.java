/*
 * A parcelable item written as three strings followed by a float. The Parcel constructor must read
 * the fields in exactly the order writeToParcel writes them, or every later value shifts.
 */
package com.taobao.taolive.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

import mtopsdk.mtop.domain.IMTOPDataObject;

import unnamed.AuctionItemCreator;

public class AuctionItem implements Parcelable, IMTOPDataObject {
    public static final Creator<AuctionItem> CREATOR = new AuctionItemCreator();
    public float discountPrice;
    public String itemId;
    public String itemImg;
    public String itemUrl;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.itemId);
        out.writeString(this.itemImg);
        out.writeString(this.itemUrl);
        out.writeFloat(this.discountPrice);
    }

    public AuctionItem() {
    }

    /**
     * Order: id, image, url, then discount price, matching writeToParcel.
     */
    public AuctionItem(Parcel in) {
        this.itemId = in.readString();
        this.itemImg = in.readString();
        this.itemUrl = in.readString();
        this.discountPrice = in.readFloat();
    }
}
