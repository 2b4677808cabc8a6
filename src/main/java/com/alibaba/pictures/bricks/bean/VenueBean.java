/*
 * Serializable venue card record made of string, boolean and int fields, plus nested CouponInfo
 * and BannerInfo objects. Their getters turn a null or empty string into an empty string, so reads
 * through them never return null. The bannerInfo and couponInfo references themselves may still be
 * null.
 */
package com.alibaba.pictures.bricks.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class VenueBean implements Serializable {
    public String id;
    public String name;
    public String headPic;
    public String fansCount;
    public String performanceCount;
    public String distance;
    /**
     * A primitive boolean, so it stays false unless it is set.
     */
    public boolean vAccount;
    public String subType;
    public String address;
    public String performanceTitles;
    public String buttonName;
    public int cardType;
    public String schema;
    public String damaiId;

    public BannerInfo bannerInfo;
    public CouponInfo couponInfo;

    /**
     * Holds a single tag. getTag returns the tag unchanged unless it is null or empty; in both of
     * those cases it returns an empty literal, so callers cannot tell a null tag from an empty
     * one.
     */
    public static class CouponInfo implements Serializable {
        public String tag;

        public String getTag() {
            if (TextUtils.isEmpty(tag)) {
                return "";
            } else {
                return tag;
            }
        }

    }

    /**
     * Pairs a picture with a link. Both getters map null to an empty string through
     * TextUtils.isEmpty, while the public fields can still be read raw.
     */
    public static class BannerInfo implements Serializable {
        public String pic;
        public String jumpUrl;

        public String getPic() {
            if (TextUtils.isEmpty(pic)) {
                return "";
            } else {
                return pic;
            }
        }

        public String getJumpUrl() {
            if (TextUtils.isEmpty(jumpUrl)) {
                return "";
            } else {
                return jumpUrl;
            }
        }

    }
}
