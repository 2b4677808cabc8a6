/*
 * Extends android.location.Location with administrative details carried alongside the coordinates:
 * province, city, district, a city code and an area code. The copy constructor takes over the
 * source Location's fix, while the five added strings start null and are filled only through their
 * setters.
 */
package com.alipay.mobile.common.lbs;

import android.location.Location;

public class LBSLocation extends Location {
    private String province;
    private String city;
    private String district;
    /**
     * Stored exactly as given; the setter checks no format.
     */
    private String cityCode;
    private String adCode;

    /**
     * Copies the fix from l; the added fields stay null until set.
     */
    public LBSLocation(Location l) {
        super(l);
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }
}
