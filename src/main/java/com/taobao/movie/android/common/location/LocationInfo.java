/*
 * Mutable holder for one fix: coordinates and address from the locator, plus cityId and cityName,
 * which start empty and are later filled by the region lookup.
 */
package com.taobao.movie.android.common.location;

import com.pnf.dex2jar2;

public class LocationInfo {
    public String address;
    public String cityId;
    public String cityName;
    public double latitude;
    public double longitude;

    public LocationInfo(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        // Empty strings, not null, are what makes LocateQueueManager hold region listeners back
        // until the lookup fills them.
        this.cityId = "";
        this.cityName = "";
    }

    @Override
    public String toString() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        return "LocationInfo{latitude=" + this.latitude + ", longitude=" + this.longitude + ", cityId='" + this.cityId + '\'' + ", cityName='" + this.cityName + '\'' + '}';
    }
}
