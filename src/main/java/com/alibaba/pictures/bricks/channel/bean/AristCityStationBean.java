/*
 * Holds one city station record as nullable boxed fields, each reached through a final getter and
 * setter pair. Every accessor first asks the shared static $surgeonFlag hook, through
 * InstrumentAPI.support with that accessor's own string key, whether it takes over the call. If it
 * does, the hook gets this object plus any argument and its result is returned; otherwise the
 * plain field is read or written. Two derived reads, isCanFollow and getFollowStatusTipString,
 * turn canFollow and followStatusTip into a boolean and a message.
 */
package com.alibaba.pictures.bricks.channel.bean;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AristCityStationBean implements Serializable {

    /**
     * Static, so one hook serves every instance; each accessor copies it to a local so the support
     * check and the dispatch use the same reference even if the field changes between them.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * Boxed nullable types let a missing value stay null instead of defaulting to 0 or false,
     * which isCanFollow depends on.
     */
    @Nullable
    private String city;
    @Nullable
    private Long itemId;
    @Nullable
    private String showTime;
    @Nullable
    private String saleTitle;
    @Nullable
    private Integer saleStatus;
    @Nullable
    private Long saleTime;
    @Nullable
    private Boolean wantSee;
    @Nullable
    private String ipvuv;
    @Nullable
    private String ipvuvStr;
    @Nullable
    private Integer canFollow;
    @Nullable
    private String followStatusTip;

    @Nullable
    public final String getCity() {
        ISurgeon surgeon = $surgeonFlag;
        // Key "1" belongs to this getter alone; the accessors use distinct keys "1" to "26", so a
        // new accessor needs an unused key or its calls would go to another method's replacement.
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return city;
    }

    public final void setCity(@Nullable String city) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, city});
            // Returning here skips the assignment below, so when the hook handles the call this
            // method does not write the field.
            return;
        }
        this.city = city;
    }

    @Nullable
    public final Long getItemId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            // The hook's result is cast to Long, so it must return a Long or null; any other type
            // throws ClassCastException here.
            return (Long) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return itemId;
    }

    public final void setItemId(@Nullable Long itemId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, itemId});
            return;
        }
        this.itemId = itemId;
    }

    @Nullable
    public final String getShowTime() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (String) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        return showTime;
    }

    public final void setShowTime(@Nullable String showTime) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, showTime});
            return;
        }
        this.showTime = showTime;
    }

    @Nullable
    public final String getSaleTitle() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (String) surgeon.surgeon$dispatch("7", new Object[]{this});
        }
        return saleTitle;
    }

    public final void setSaleTitle(@Nullable String saleTitle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, saleTitle});
            return;
        }
        this.saleTitle = saleTitle;
    }

    @Nullable
    public final Integer getSaleStatus() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (Integer) surgeon.surgeon$dispatch("9", new Object[]{this});
        }
        return saleStatus;
    }

    public final void setSaleStatus(@Nullable Integer saleStatus) {
        ISurgeon surgeon = $surgeonFlag;
        // Setters take the even keys and their getters the odd key just before, from "1"/"2"
        // through "23"/"24".
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, saleStatus});
            return;
        }
        this.saleStatus = saleStatus;
    }

    @Nullable
    public final Long getSaleTime() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            return (Long) surgeon.surgeon$dispatch("11", new Object[]{this});
        }
        return saleTime;
    }

    public final void setSaleTime(@Nullable Long saleTime) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this, saleTime});
            return;
        }
        this.saleTime = saleTime;
    }

    @Nullable
    public final Boolean getWantSee() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            return (Boolean) surgeon.surgeon$dispatch("13", new Object[]{this});
        }
        return wantSee;
    }

    public final void setWantSee(@Nullable Boolean wantSee) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon.surgeon$dispatch("14", new Object[]{this, wantSee});
            return;
        }
        this.wantSee = wantSee;
    }

    /**
     * Declared among the methods but stored and reached like the other fields, through keys "15"
     * and "16".
     */
    @Nullable
    private String saleTag;

    @Nullable
    public final String getSaleTag() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            return (String) surgeon.surgeon$dispatch("15", new Object[]{this});
        }
        return this.saleTag;
    }

    public final void setSaleTag(@Nullable String saleTag) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "16")) {
            surgeon.surgeon$dispatch("16", new Object[]{this, saleTag});
            return;
        }
        this.saleTag = saleTag;
    }

    @Nullable
    public final String getIpvuv() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "17")) {
            return (String) surgeon.surgeon$dispatch("17", new Object[]{this});
        }
        return ipvuv;
    }

    public final void setIpvuv(@Nullable String ipvuv) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "18")) {
            surgeon.surgeon$dispatch("18", new Object[]{this, ipvuv});
            return;
        }
        this.ipvuv = ipvuv;
    }

    @Nullable
    public final String getIpvuvStr() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "19")) {
            return (String) surgeon.surgeon$dispatch("19", new Object[]{this});
        }
        return ipvuvStr;
    }

    public final void setIpvuvStr(@Nullable String ipvuvStr) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "20")) {
            surgeon.surgeon$dispatch("20", new Object[]{this, ipvuvStr});
            return;
        }
        this.ipvuvStr = ipvuvStr;
    }

    @Nullable
    public final Integer getCanFollow() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "21")) {
            return (Integer) surgeon.surgeon$dispatch("21", new Object[]{this});
        }
        return canFollow;
    }

    public final void setCanFollow(@Nullable Integer canFollow) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "22")) {
            surgeon.surgeon$dispatch("22", new Object[]{this, canFollow});
            return;
        }
        this.canFollow = canFollow;
    }

    // Following is allowed unless canFollow is explicitly 0
    public final boolean isCanFollow() {
        ISurgeon surgeon = $surgeonFlag;
        // Key "25" comes after "23" and "24" used further down, so keys do not follow declaration
        // order; they only have to stay distinct.
        if (InstrumentAPI.support(surgeon, "25")) {
            // The dispatched result is unboxed to boolean, so the hook must return a non-null
            // Boolean or this line throws.
            return (Boolean) surgeon.surgeon$dispatch("25", new Object[]{this});
        }
        // Reading the field into a local once means both tests see the same value.
        Integer canFollow = this.canFollow;
        // The null test runs first so the unboxing for the comparison with 0 never meets null; for
        // example null gives true, 0 gives false, and 1 or -3 gives true.
        return canFollow == null || canFollow != null && canFollow != 0;
    }

    @Nullable
    public final String getFollowStatusTip() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "23")) {
            return (String) surgeon.surgeon$dispatch("23", new Object[]{this});
        }
        return followStatusTip;
    }

    public final void setFollowStatusTip(@Nullable String followStatusTip) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "24")) {
            surgeon.surgeon$dispatch("24", new Object[]{this, followStatusTip});
            return;
        }
        this.followStatusTip = followStatusTip;
    }

    @NotNull
    public final String getFollowStatusTipString() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "26")) {
            return (String) surgeon.surgeon$dispatch("26", new Object[]{this});
        }
        String tip = followStatusTip;
        // A null tip falls back to a fixed Chinese notice about the want-see feature and its
        // reminders being off; an empty string is not null and is returned unchanged.
        return tip == null ? "抱歉，当前项目不支持想看，相关提醒功能同步关闭" : tip;
    }
}
