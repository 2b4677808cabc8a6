/*
 * Holds the nullable values shown as a coupon package tip: package id, type code, icon type and
 * url, the price text after a coupon is chosen, and the tip text. Each getter and setter first
 * reads the static $surgeonFlag hook and asks InstrumentAPI.support whether it handles that
 * accessor's own string key. If it does, the call goes through surgeon$dispatch, and the getter
 * returns the dispatched result. Otherwise the accessor reads or writes its backing field
 * directly, with no checks or conversion, so null is a normal value for every field.
 */
package com.taobao.movie.android.integration.order.model;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class CouponPackageTipsVO implements Serializable {
    /**
     * Shared by every instance; static and transient, so it is never part of the serialized state.
     * Getter keys are odd and each setter's key is its getter's key plus one, so getTips uses "1"
     * and setTips uses "2"; a new accessor needs a key not used here.
     */
    private static transient ISurgeon $surgeonFlag;

    @Nullable
    private Long couponPackageId;

    @Nullable
    private Integer couponPackageTypeCode;

    @Nullable
    private String iconType;

    @Nullable
    private String iconUrl;

    @Nullable
    private String priceAfterSelectCoupon;

    @Nullable
    private String tips;

    @Nullable
    public final Long getCouponPackageId() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            // The dispatched result is cast to Long, so a hook that returns another type makes
            // this getter throw ClassCastException instead of falling back to the field.
            return (Long) iSurgeon.surgeon$dispatch("5", new Object[]{this});
        }
        return this.couponPackageId;
    }

    @Nullable
    public final Integer getCouponPackageTypeCode() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "11")) {
            return (Integer) iSurgeon.surgeon$dispatch("11", new Object[]{this});
        }
        return this.couponPackageTypeCode;
    }

    @Nullable
    public final String getIconType() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "7")) {
            return (String) iSurgeon.surgeon$dispatch("7", new Object[]{this});
        }
        return this.iconType;
    }

    @Nullable
    public final String getIconUrl() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "9")) {
            return (String) iSurgeon.surgeon$dispatch("9", new Object[]{this});
        }
        return this.iconUrl;
    }

    @Nullable
    public final String getPriceAfterSelectCoupon() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            return (String) iSurgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return this.priceAfterSelectCoupon;
    }

    @Nullable
    public final String getTips() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return (String) iSurgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.tips;
    }

    /**
     * When the hook supports this key, the field is not written here at all; the hook gets this
     * and the new value and decides what changes.
     */
    public final void setCouponPackageId(@Nullable Long couponPackageId) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            iSurgeon.surgeon$dispatch("6", new Object[]{this, couponPackageId});
        } else {
            this.couponPackageId = couponPackageId;
        }
    }

    public final void setCouponPackageTypeCode(@Nullable Integer couponPackageTypeCode) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "12")) {
            iSurgeon.surgeon$dispatch("12", new Object[]{this, couponPackageTypeCode});
        } else {
            this.couponPackageTypeCode = couponPackageTypeCode;
        }
    }

    public final void setIconType(@Nullable String iconType) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "8")) {
            iSurgeon.surgeon$dispatch("8", new Object[]{this, iconType});
        } else {
            this.iconType = iconType;
        }
    }

    public final void setIconUrl(@Nullable String iconUrl) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "10")) {
            iSurgeon.surgeon$dispatch("10", new Object[]{this, iconUrl});
        } else {
            this.iconUrl = iconUrl;
        }
    }

    /**
     * The price is kept as display text, so no number parsing, rounding or currency handling
     * happens in this class.
     */
    public final void setPriceAfterSelectCoupon(@Nullable String priceAfterSelectCoupon) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            iSurgeon.surgeon$dispatch("4", new Object[]{this, priceAfterSelectCoupon});
        } else {
            this.priceAfterSelectCoupon = priceAfterSelectCoupon;
        }
    }

    /**
     * A null tips value is stored as given; any caller showing it must handle null itself.
     */
    public final void setTips(@Nullable String tips) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, tips});
        } else {
            this.tips = tips;
        }
    }
}
