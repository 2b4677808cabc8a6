/*
 * Computes the distance in meters between two longitude/latitude points with the haversine
 * formula. It also computes the distance from a given point to the dangerous location reported by
 * the locator that LocationPicFactory creates, by feeding that stored point into
 * calculateDistance. A result of -1 marks a missing locator, a missing dangerous location or a
 * zero coordinate. Each method first returns the static hook's result when InstrumentAPI.support
 * accepts that method's id.
 */
package com.alibaba.pictures.piclocation;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import org.jetbrains.annotations.NotNull;

/**
 * Desc: 距离工具类
 */
public final class DistancePicUtil {

    /**
     * Single shared instance, built in the static initializer; the private constructor keeps any
     * other instance from being made.
     */
    @NotNull
    public static final DistancePicUtil instance;
    private static transient ISurgeon $surgeonFlag;

    static {
        instance = new DistancePicUtil();
    }

    private DistancePicUtil() {
    }

    public final double distanceToDangerousLocation(double longitude, double latitude) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return ((Double) iSurgeon.surgeon$dispatch("2", new Object[]{this, Double.valueOf(longitude), Double.valueOf(latitude)})).doubleValue();
        }
        LocationInterface createLocator = LocationPicFactory.INSTANCE.createLocator();
        if (!(createLocator != null)) {
            return -1.0d;
        }
        LocationInfoPic locationInfoPic = createLocator.getDangerousLocationPic();
        if (locationInfoPic != null) {
            // The stored point is passed as the first pair; swapping the pairs gives the same
            // distance.
            return calculateDistance(locationInfoPic.longitude, locationInfoPic.latitude, longitude, latitude);
        }
        return -1.0d;
    }

    /**
     * 根据精度和纬度计算两个点之间的距离（单位为米）
     */
    public final double calculateDistance(double lng1, double lat1, double lng2, double lat2) {
        ISurgeon iSurgeon = $surgeonFlag;
        boolean support = InstrumentAPI.support(iSurgeon, "1");
        if (support) {
            return ((Double) iSurgeon.surgeon$dispatch("1", new Object[]{this, Double.valueOf(lng1), Double.valueOf(lat1), Double.valueOf(lng2), Double.valueOf(lat2)})).doubleValue();
        }
        // any zero coordinate yields -1
        if (lng1 * lat1 * lng2 * lat2 == 0.0d) {
            return -1.0d;
        }
        // Converts degrees to radians. Example: latitudes 30 and 31 at the same longitude give
        // sinHalfLat = sin(-0.5°) ≈ -0.0087265 and sinHalfLng = 0, so the result is
        // asin(0.0087265) × 12756274 ≈ 111,319 m.
        double radLat1 = (lat1 * 3.141592653589793d) / 180.0d;
        double radLat2 = (lat2 * 3.141592653589793d) / 180.0d;
        double sinHalfLat = Math.sin((radLat1 - radLat2) / 2.0d);
        double sinHalfLng = Math.sin(((lng1 - lng2) * 3.141592653589793d) / 180.0d / 2.0d);
        double cosLat1 = Math.cos(radLat1);
        // haversine formula with an earth radius of 6378137 m
        return Math.asin(Math.sqrt(Math.cos(radLat2) * cosLat1 * sinHalfLng * sinHalfLng + sinHalfLat * sinHalfLat)) * (2 * 6.378137E06d);
    }
}
