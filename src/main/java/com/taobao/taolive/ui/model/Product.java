/*
 * A parcelable product record. writeToParcel and the Parcel constructor share one field order (id,
 * img, price, title, isCollect, itemUrl), and any change must be made in both.
 */
package com.taobao.taolive.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.pnf.dex2jar;

import mtopsdk.mtop.domain.IMTOPDataObject;

import unnamed.ProductCreator;

public class Product implements Parcelable, IMTOPDataObject {
    public static final Creator<Product> CREATOR = new ProductCreator();
    public long id;
    public String img;
    public String itemUrl;
    public float price;
    public String title;
    public boolean isCollect;

    public Product() {
    }

    public Product(Parcel in) {
        this.id = in.readLong();
        this.img = in.readString();
        this.price = in.readFloat();
        this.title = in.readString();
        this.isCollect = in.readByte() != 0;
        this.itemUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        dex2jar.mark(dex2jar.isEnabled() ? 1 : 0);
        out.writeLong(this.id);
        out.writeString(this.img);
        out.writeFloat(this.price);
        out.writeString(this.title);
        // isCollect travels as one byte: 1 for true, 0 for false. On reading, any nonzero byte
        // counts as true.
        out.writeByte((byte) (this.isCollect ? 1 : 0));
        out.writeString(this.itemUrl);
    }
}
