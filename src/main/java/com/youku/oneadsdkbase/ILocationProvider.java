package com.youku.oneadsdkbase;

/**
 * 客户端采集到的位置信息
 */
public interface ILocationProvider {

    /**
     * 纬度
     */
    double getLatitude();

    /**
     * 经度
     */
    double getLongitude();

}
