/*
 * Serializable holder of a city as three nullable strings with getters and setters. The
 * no-argument constructor leaves all three null, for readers that fill the fields through the
 * setters.
 */
package com.alibaba.pictures.cornerstone.common;

import java.io.Serializable;

/** A city the user picked or was located in: its name, code and pinyin. */
public class RegionMo implements Serializable {

    private String regionName;
    private String cityCode;
    private String pinYin;

    public RegionMo() {
    }

    /**
     * pinYin stays null here until setPinYin is called.
     */
    public RegionMo(String regionName, String cityCode) {
        this.regionName = regionName;
        this.cityCode = cityCode;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getPinYin() {
        return pinYin;
    }

    public void setPinYin(String pinYin) {
        this.pinYin = pinYin;
    }
}
