package com.alipay.mobile.common.lbs;

/** What a location request asks for: accuracy, an address (and its detail level), and the asking business. */
public class LBSLocationRequest {
    private boolean isHighAccuracy;
    private boolean needAddress;
    private int reGeoLevel;
    private String bizType;

    public void setIsHighAccuracy(boolean isHighAccuracy) {
        this.isHighAccuracy = isHighAccuracy;
    }

    public void setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setReGeoLevel(int reGeoLevel) {
        this.reGeoLevel = reGeoLevel;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }
}
