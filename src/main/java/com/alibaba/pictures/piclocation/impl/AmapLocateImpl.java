/*
 * Each locate call funnels into startLocation(listener, timeOut) or startLocationRegion(listener,
 * timeOut), which answer with code -3 (SYSTEM_LOCATION_PROVIDER_NULL) and a fixed message before
 * returning. Only the no-cache request answers later, through the main looper.
 * isLocationIntervalLegal is the one method with stored state: it throttles locating through a
 * timestamp in shared preferences. Instances are made through newInstance, with a context that
 * getLastKnownLocation and the interval check depend on.
 */
package com.alibaba.pictures.piclocation.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.pictures.piclocation.LocateQueueManager;
import com.alibaba.pictures.piclocation.LocationDataStatus;
import com.alibaba.pictures.piclocation.LocationInfoPic;
import com.alibaba.pictures.piclocation.LocationInterface;
import com.alibaba.pictures.piclocation.listener.GetLocationInfoInterface;
import com.alibaba.pictures.piclocation.listener.LocateGpsPicListener;
import com.alibaba.pictures.piclocation.listener.LocateMapListener;
import com.alibaba.pictures.piclocation.listener.LocateRegionPicListener;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;

import unnamed.RefreshConfig;

/**
 * The map-SDK locator. The map SDK is not part of this build, so no place is ever found: every
 * request reports a failure and the last known place stays null.
 */
public class AmapLocateImpl implements LocationInterface {

    private static final String NO_LOCATOR = "no location provider";

    private final Context context;
    private final LocateQueueManager queueManager;
    private GetLocationInfoInterface locationInfoCallback;
    private long locateInterval;
    private AMapLocationClient client;

    private AmapLocateImpl(Context context, LocateQueueManager queueManager) {
        this.context = context;
        this.queueManager = queueManager;
    }

    public static AmapLocateImpl newInstance(Context context, LocateQueueManager queueManager) {
        return new AmapLocateImpl(context, queueManager);
    }

    public void setLocationInfoCallback(GetLocationInfoInterface locationInfoCallback) {
        this.locationInfoCallback = locationInfoCallback;
    }

    public void setLocateInterval(long locateInterval) {
        this.locateInterval = locateInterval;
    }

    @Override
    public LocationInfoPic getDangerousLocationPic() {
        return null;
    }

    @Override
    public AMapLocation getLastKnownLocation() {
        if (context == null) {
            return null;
        }
        // The client is made on the first call and reused afterwards; a null context returns null
        // before any client is made.
        if (client == null) {
            client = new AMapLocationClient(context);
        }
        return client.getLastKnownLocation();
    }

    @Override
    public void startLocation(LocateGpsPicListener listener) {
        startLocation(listener, 0L);
    }

    @Override
    public void startLocation(LocateGpsPicListener listener, long timeOut) {
        // The listener hears about the failure on the caller's thread, before this returns; a null
        // listener is simply skipped.
        if (listener != null) {
            listener.onFailed(LocationDataStatus.SYSTEM_LOCATION_PROVIDER_NULL.code, NO_LOCATOR);
        }
    }

    @Override
    public void startLocation(LocateGpsPicListener listener, RefreshConfig config) {
        // A null config becomes timeout 0.
        startLocation(listener, config != null ? config.getTimeoutMillis() : 0L);
    }

    @Override
    public void startLocationWithNoCache(LocateMapListener listener) {
        if (listener != null) {
            // Like the map SDK's client, the answer comes later on the main thread, not inside this call.
            new Handler(Looper.getMainLooper()).post(() -> listener.onMapLocationFailed(LocationDataStatus.SYSTEM_LOCATION_PROVIDER_NULL.code, NO_LOCATOR));
        }
    }

    /** No place is kept here (getDangerousLocationPic is null), so this always locates. */
    @Override
    public void startLocationWithCacheTimeAndRequestTime(LocateGpsPicListener listener, long cacheTime, long requestTime) {
        // requestTime is passed on as the timeout.
        startLocation(listener, requestTime);
    }

    /** Reads the last located time that AmapDataStorage keeps (same preferences file and key). */
    @Override
    public boolean isLocationIntervalLegal(long intervalMillis, boolean updateTime) {
        if (context == null) {
            // Without a context, the interval always counts as passed and no time is stored.
            return true;
        }
        SharedPreferences preferences = context.getSharedPreferences("LOCATION_CACHE_GROUP", Context.MODE_PRIVATE);
        long now = System.currentTimeMillis();
        // A missing key reads as 0, so the first check passes. Example: with interval 60000,
        // stored 100000 and now 130000, the gap is 30000 < 60000, so the result is false and
        // nothing is written; at now 160000 it is true and, with updateTime, 160000 is stored.
        boolean legal = now - preferences.getLong("LAST_LOCATION_TIME", 0L) >= intervalMillis;
        if (legal && updateTime) {
            // apply writes in the background, but later reads in this process already see the new
            // time.
            preferences.edit().putLong("LAST_LOCATION_TIME", now).apply();
        }
        return legal;
    }

    @Override
    public void startLocationRegion(LocateRegionPicListener listener) {
        startLocationRegion(listener, 0L);
    }

    @Override
    public void startLocationRegion(LocateRegionPicListener listener, long timeOut) {
        // Reports the region failure the same way, synchronously.
        if (listener != null) {
            listener.onFailed(LocationDataStatus.SYSTEM_LOCATION_PROVIDER_NULL.code, NO_LOCATOR);
        }
    }

    @Override
    public void stop() {
    }
}
