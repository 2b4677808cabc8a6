/*
 * Fixed pair of regions, each holding a code string and a Chinese display name; the constructor
 * sets both once and the getters return them unchanged.
 */
package com.taobao.movie.android.app.home.activity.hktmainpage;

import org.jetbrains.annotations.NotNull;

public enum HKTCityInfo {
    HKT_CITY_INFO("810100", "中国香港"),
    MACAU_CITY_INFO("820100", "中国澳门");
    
    @NotNull
    private final String cityCode;

    @NotNull
    private final String regionName;

    HKTCityInfo(String cityCode, String regionName) {
        this.cityCode = cityCode;
        this.regionName = regionName;
    }

    @NotNull
    public final String getCityCode() {
        return this.cityCode;
    }

    @NotNull
    public final String getRegionName() {
        return this.regionName;
    }
}
