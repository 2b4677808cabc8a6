package cn.ixtanix.tetris.component.brand.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * A coupon activity attached to a brand or artist: following them takes part in it. targetId is
 * the brand or artist id and couponId the activity's coupon.
 */
public class ActivityInfo implements Serializable {

    public String targetId;
    public String couponId;

    /** Whether the activity can be joined: it names both a target and a coupon. */
    public boolean isValid() {
        return !TextUtils.isEmpty(targetId) && !TextUtils.isEmpty(couponId);
    }
}
