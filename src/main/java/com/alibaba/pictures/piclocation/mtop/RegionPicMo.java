package com.alibaba.pictures.piclocation.mtop;

import java.io.Serializable;

/** The city the gateway placed a location in: its name and code. */
public class RegionPicMo implements Serializable {

    public String regionName;
    public String cityCode;

    public RegionPicMo() {
    }

    public RegionPicMo(String regionName, String cityCode) {
        this.regionName = regionName;
        this.cityCode = cityCode;
    }
}
