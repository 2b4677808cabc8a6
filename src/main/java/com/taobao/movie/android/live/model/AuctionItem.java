/*
 * Product entry (id, image, link and price) that can be used as an MTOP data object and can travel
 * through a Parcel, where fields are read back in the order they were written.
 */
package com.taobao.movie.android.live.model;

import android.os.Parcel;
import android.os.Parcelable;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class AuctionItem implements Parcelable, IMTOPDataObject {

    public String itemId;
    public String itemImg;
    public String itemUrl;
    public float discountPrice;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.itemId);
        dest.writeString(this.itemImg);
        dest.writeString(this.itemUrl);
        dest.writeFloat(this.discountPrice);
    }

    /**
     * Public no-arg constructor for code that builds an item field by field.
     */
    public AuctionItem() {
    }

    /**
     * Reads three strings and then the float, matching writeToParcel. Changing the order on only
     * one side corrupts every field after the change.
     */
    protected AuctionItem(Parcel in) {
        this.itemId = in.readString();
        this.itemImg = in.readString();
        this.itemUrl = in.readString();
        this.discountPrice = in.readFloat();
    }

    public static final Parcelable.Creator<AuctionItem> CREATOR = new Parcelable.Creator<AuctionItem>() {
        @Override
        public AuctionItem createFromParcel(Parcel source) {
            return new AuctionItem(source);
        }

        @Override
        public AuctionItem[] newArray(int size) {
            return new AuctionItem[size];
        }
    };
}
