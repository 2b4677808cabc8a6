package com.alipay.mobile.common.lbs;

/**
 * Called with each new position after requestLocationUpdates registers this listener.
 */
public interface LBSLocationListener {
    /**
     * 位置信息更新
     * @param location
     */
    void onLocationUpdate(LBSLocation location);

    /** A location request that failed, with its error code. */
    default void onLocationFailed(int errCode) {
    }
}
