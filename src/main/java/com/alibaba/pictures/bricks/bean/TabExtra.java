package com.alibaba.pictures.bricks.bean;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * The tab a channel page is asked to open on, read from the extras it was started with: the tab
 * type, its category and group ids, and the items to show first.
 */
public class TabExtra implements Parcelable {

    public int type;
    public String categoryId;
    public String groupId;
    public String referItemId;
    public String profitItemId;

    public TabExtra() {
    }

    protected TabExtra(Parcel in) {
        type = in.readInt();
        categoryId = in.readString();
        groupId = in.readString();
        referItemId = in.readString();
        profitItemId = in.readString();
    }

    /** Null when the intent has no extras. A type that is not a number reads as 0. */
    public static TabExtra fromIntent(Intent intent) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null) {
            return null;
        }
        TabExtra extra = new TabExtra();
        Object type = extras.get("type");
        if (type instanceof Number) {
            extra.type = ((Number) type).intValue();
        } else if (type != null) {
            try {
                extra.type = Integer.parseInt(type.toString().trim());
            } catch (NumberFormatException e) {
                extra.type = 0;
            }
        }
        extra.categoryId = stringOf(extras.get("categoryId"));
        extra.groupId = stringOf(extras.get("groupId"));
        extra.referItemId = stringOf(extras.get("referItemId"));
        extra.profitItemId = stringOf(extras.get("profitItemId"));
        return extra;
    }

    /** Whether the extras name a tab (its type or a category/group id); without, the page opens on its first tab. */
    public boolean isValidExtra() {
        return type != 0 || !TextUtils.isEmpty(categoryId) || !TextUtils.isEmpty(groupId);
    }

    private static String stringOf(Object value) {
        return value == null ? null : value.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(categoryId);
        dest.writeString(groupId);
        dest.writeString(referItemId);
        dest.writeString(profitItemId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TabExtra> CREATOR = new Creator<TabExtra>() {
        @Override
        public TabExtra createFromParcel(Parcel in) {
            return new TabExtra(in);
        }

        @Override
        public TabExtra[] newArray(int size) {
            return new TabExtra[size];
        }
    };
}
