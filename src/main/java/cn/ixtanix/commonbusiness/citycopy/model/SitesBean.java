package cn.ixtanix.commonbusiness.citycopy.model;

import java.io.Serializable;

/**
 * A city (site) of the city list: its id and name.
 */
public class SitesBean implements Serializable {

    private String cityId;
    private String cityName;

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
