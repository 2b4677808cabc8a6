/*
 * Serializable record for one cinema entry. Its display text, location names, price data and link
 * are all nullable fields, and it also carries a primitive purchaseHistory flag.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import androidx.compose.runtime.internal.StabilityInferred;

import java.io.Serializable;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class HkMoCinemaVO implements Serializable {
    public static final int $stable = 8;

    @JvmField
    @Nullable
    public String cinemaName;
    @JvmField
    @Nullable
    public String logo;
    @JvmField
    @Nullable
    public String cinemaCode;
    @JvmField
    @Nullable
    public String address;
    @JvmField
    @Nullable
    public String distance;
    /**
     * Price and distance arrive as strings, with filmCurrency paired to filmPrice. Nothing here
     * parses them.
     */
    @JvmField
    @Nullable
    public String filmPrice;
    @JvmField
    @Nullable
    public String filmCurrency;
    /**
     * Boxed Integer, so an absent count stays null instead of becoming 0.
     */
    @JvmField
    @Nullable
    public Integer scheduleCount;
    @JvmField
    @Nullable
    public String jumpUrl;
    @JvmField
    @Nullable
    public String supplierCode;

    /**
     * Primitive, so it reads false when never set.
     */
    @JvmField
    public boolean purchaseHistory;

    @JvmField
    @Nullable
    public String cityName;
    @JvmField
    @Nullable
    public String regionName;
    @JvmField
    @Nullable
    public String areaName;
}
