/*
 * Plain serializable holder for a location fix: coordinates, speed, bearing and accuracy, the
 * address parts, status codes, the provider and the time.
 */
package com.alibaba.pictures.piclocation.impl;

import java.io.Serializable;

public class LocationMo implements Serializable {
    /**
     * The numeric fields start at zero and the strings start at null, so an unset latitude or
     * longitude reads as 0.0 and can't be told from a real zero by value alone.
     */
    public double latitude = 0.0D;
    public double longitude = 0.0D;
    public double altitude = 0.0D;
    public float speed = 0.0F;
    public float bearing = 0.0F;
    public float accuracy = 0.0F;
    public String province;
    public String city;
    public String cityCode;
    public String adCode;
    public String district;
    public String road;
    public String street;
    public String streetNum;
    public String country;
    public String aoiName;
    public String poiName;
    public String floor;
    public String coordType;
    public String address;
    public String returnCode;
    public String returnMsg;
    public String pinYin;
    public String locationDataStatusCode;
    public int locationType;
    public int conScenario;
    public long time;
    public String provider;

    public LocationMo() {
    }
}
