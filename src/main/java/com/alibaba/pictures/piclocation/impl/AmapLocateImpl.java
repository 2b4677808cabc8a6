package com.alibaba.pictures.piclocation.impl;

import android.content.Context;

import com.alibaba.pictures.piclocation.LocateQueueManager;
import com.alibaba.pictures.piclocation.LocationDataStatus;
import com.alibaba.pictures.piclocation.LocationInfoPic;
import com.alibaba.pictures.piclocation.LocationInterface;
import com.alibaba.pictures.piclocation.listener.GetLocationInfoInterface;
import com.alibaba.pictures.piclocation.listener.LocateGpsPicListener;
import com.alibaba.pictures.piclocation.listener.LocateRegionPicListener;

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
    public void startLocation(LocateGpsPicListener listener) {
        startLocation(listener, 0L);
    }

    @Override
    public void startLocation(LocateGpsPicListener listener, long timeOut) {
        if (listener != null) {
            listener.onFailed(LocationDataStatus.SYSTEM_LOCATION_PROVIDER_NULL.code, NO_LOCATOR);
        }
    }

    @Override
    public void startLocationRegion(LocateRegionPicListener listener) {
        startLocationRegion(listener, 0L);
    }

    @Override
    public void startLocationRegion(LocateRegionPicListener listener, long timeOut) {
        if (listener != null) {
            listener.onFailed(LocationDataStatus.SYSTEM_LOCATION_PROVIDER_NULL.code, NO_LOCATOR);
        }
    }

    @Override
    public void stop() {
    }
}
