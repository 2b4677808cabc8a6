package com.alibaba.pictures.piclocation;

import com.alibaba.pictures.piclocation.listener.LocateGpsPicListener;
import com.alibaba.pictures.piclocation.listener.LocateMapListener;
import com.amap.api.location.AMapLocation;
import com.alibaba.pictures.piclocation.listener.LocateRegionPicListener;

import unnamed.RefreshConfig;

/** A locator made by LocationPicFactory: the last known place, and one-shot position or region requests. */
public interface LocationInterface {

    /** The last place found, or null when none has been found yet. */
    LocationInfoPic getDangerousLocationPic();

    /** The map SDK's last fix, or null when it has none. */
    AMapLocation getLastKnownLocation();

    void startLocation(LocateGpsPicListener listener);

    void startLocation(LocateGpsPicListener listener, long timeOut);

    /** A position request with the caller's settings (timeout; auto refresh). */
    void startLocation(LocateGpsPicListener listener, RefreshConfig config);

    /** A fresh position request that skips any kept place; the map SDK's fix goes to the listener as it is. */
    void startLocationWithNoCache(LocateMapListener listener);

    /**
     * A position request that first takes the kept place when it is at most cacheTime old (0: never),
     * else locates with requestTime as the timeout.
     */
    void startLocationWithCacheTimeAndRequestTime(LocateGpsPicListener listener, long cacheTime, long requestTime);

    /**
     * True when at least intervalMillis have passed since the last located time (none stored counts as
     * long ago). With updateTime, a true answer also stores now as the last located time.
     */
    boolean isLocationIntervalLegal(long intervalMillis, boolean updateTime);

    void startLocationRegion(LocateRegionPicListener listener);

    void startLocationRegion(LocateRegionPicListener listener, long timeOut);

    void stop();
}
