/*
 * Drives the AMap location client for LocateQueueManager. startLocation and startLocationRegion
 * queue the listener in the manager and start a one-shot client if none is running. The client's
 * callback turns a fix into a LocationInfo and passes it to dispatchLocation; errors without
 * coordinates either fail the GPS waiters or ask for a region lookup. The client lives until the
 * manager's finishIfIdle calls stop, which destroys it and clears the field. A fix less than five
 * minutes old is reused instead of starting the client.
 */
package com.taobao.movie.android.common.location.impl;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.pnf.dex2jar2;
import com.taobao.movie.android.common.location.LocateQueueManager;
import com.taobao.movie.android.common.location.LocationInfo;
import com.taobao.movie.android.common.location.LocationInterface;
import com.taobao.movie.android.common.location.listener.LocateGpsListener;
import com.taobao.movie.android.common.location.listener.LocateRegionListener;
import com.taobao.movie.android.common.location.listener.LocateServiceListener;
import com.taobao.movie.appinfo.util.LogUtil;

public class AmapLocateImpl implements LocationInterface {
    public static boolean DEBUG = true;
    /**
     * Only the first getInstance call's context and manager are kept; later arguments are ignored.
     */
    private static AmapLocateImpl instance;
    /**
     * Non-null from startLocation until releaseClient; startLocation treats null as no locate
     * running.
     */
    private AMapLocationClient locationClient;
    private AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            dex2jar2.b(dex2jar2.a() ? 1 : 0);
            if (DEBUG && aMapLocation != null) {
                if (aMapLocation.getErrorCode() != 0) {
                    LogUtil.debug("Locate_AmapImpl", "onLocationChanged:" + aMapLocation.getErrorCode() + "," + aMapLocation.getErrorInfo());
                } else {
                    LogUtil.debug("Locate_AmapImpl", "onLocationChanged:" + aMapLocation);
                }
            }
            if (aMapLocation != null) {
                // Either coordinate being zero counts as no fix, stricter than dispatchLocation,
                // which needs both to be zero.
                if (aMapLocation.getLatitude() == 0.0d || aMapLocation.getLongitude() == 0.0d) {
                    int errorCode = aMapLocation.getErrorCode();
                    if (errorCode != 0) {
                        // These listed codes fail GPS waiters at once instead of letting them run
                        // into their timeouts.
                        if (errorCode == 7 || errorCode == 11 || errorCode == 1 || errorCode == 8) {
                            LogUtil.error("Locate_AmapImpl", "errCode=" + errorCode);
                            locateQueueManager.cancelLocate();
                        }
                        if (errorCode != 0) {
                            // Every nonzero code, including those just cancelled, still asks for a
                            // region lookup with coordinates -1, -1.
                            locateQueueManager.requestRegionIfNeeded(new LocationInfo(-1.0d, -1.0d));
                            return;
                        }
                        return;
                    }
                    // A zero code with a zero coordinate dispatches nothing, so queued listeners
                    // wait for their timeouts.
                    return;
                }
                LocationInfo locationInfo = new LocationInfo(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                locationInfo.address = aMapLocation.getAddress();
                locateQueueManager.dispatchLocation(locationInfo);
            }
        }
    };
    LocateQueueManager locateQueueManager;
    private Context mContext;
    private LocateServiceListener serviceListener;

    private AmapLocateImpl(Context context) {
        this.mContext = context;
    }

    public static synchronized AmapLocateImpl getInstance(Context context, LocateQueueManager locateQueueManager) {
        AmapLocateImpl amapLocateImpl;
        synchronized (AmapLocateImpl.class) {
            if (instance == null) {
                instance = new AmapLocateImpl(context);
                instance.locateQueueManager = locateQueueManager;
            }
            amapLocateImpl = instance;
        }
        return amapLocateImpl;
    }

    @Override
    public void startLocation(LocateGpsListener locateGpsListener) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // Default listener timeout of 15000 ms, the same as the client's HTTP timeout.
        startLocation(locateGpsListener, 15000);
    }

    @Override
    public void startLocation(LocateGpsListener locateGpsListener, long timeout) {
        // Without a context nothing is queued, so the listener gets no callback at all; a null
        // listener still starts locating.
        if (this.mContext != null) {
            if (locateGpsListener != null) {
                this.locateQueueManager.addGpsListener(locateGpsListener, timeout);
            }
            startLocation();
        }
    }

    @Override
    public void startLocationRegion(LocateRegionListener locateRegionListener) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        startLocationRegion(locateRegionListener, 15000);
    }

    @Override
    public void startLocationRegion(LocateRegionListener locateRegionListener, long timeout) {
        // Unlike the GPS variant, a null listener here starts nothing.
        if (locateRegionListener != null && this.mContext != null) {
            this.locateQueueManager.addRegionListener(locateRegionListener, timeout);
            startLocation();
        }
    }

    public void startLocation() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // While a client already runs, the new listener just shares that locate's result.
        if (this.locationClient == null) {
            if (DEBUG) {
                LogUtil.info("Locate_AmapImpl", "start location server");
            }
            this.locationClient = new AMapLocationClient(this.mContext);
            this.locationClient.setLocationListener(this.locationListener);
            AMapLocationClientOption aMapLocationClientOption = new AMapLocationClientOption();
            aMapLocationClientOption.setHttpTimeOut(15000);
            // One-shot mode delivers a single fix per client. stop then releases the client,
            // so the next request builds a new one.
            aMapLocationClientOption.setOnceLocation(true);
            this.locationClient.setLocationOption(aMapLocationClientOption);
            // Dispatching a cached fix can reach stop through finishIfIdle and null
            // locationClient. That is why nothing after this touches the client.
            if (!tryLastKnownLocation()) {
                this.locationClient.startLocation();
                if (this.serviceListener != null) {
                    LocateServiceListener.ServiceStatus serviceStatus = LocateServiceListener.ServiceStatus.START;
                }
            }
        }
    }

    // 5分钟内定位过时直接使用上次的定位结果
    private boolean tryLastKnownLocation() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        if (this.locationClient != null) {
            AMapLocation lastKnownLocation = this.locationClient.getLastKnownLocation();
            // The age comes from the manager's last accepted fix, not from the cached one.
            // Example: last fix at T, call at T+200000 → reused; at T+300001 → fresh locate. After
            // cancelLocate the time is 0, so reuse never happens.
            if (!(lastKnownLocation == null || lastKnownLocation.getLatitude() == 0.0d || lastKnownLocation.getLongitude() == 0.0d || System.currentTimeMillis() - this.locateQueueManager.getLastLocateTime() > 300000)) {
                LocationInfo locationInfo = new LocationInfo(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude());
                locationInfo.address = lastKnownLocation.getAddress();
                this.locateQueueManager.dispatchLocation(locationInfo);
                // true makes startLocation skip starting the client.
                return true;
            }
        }
        return false;
    }

    /**
     * The last fix AMap holds, from the running client or, when none runs, from a short-lived
     * one. Null without a context.
     */
    @Override
    public AMapLocation getLastKnownLocation() {
        if (this.locationClient != null) {
            return this.locationClient.getLastKnownLocation();
        }
        if (this.mContext == null) {
            return null;
        }
        // The temporary client is destroyed right after the read and never replaces
        // locationClient.
        AMapLocationClient client = new AMapLocationClient(this.mContext);
        AMapLocation location = client.getLastKnownLocation();
        client.onDestroy();
        return location;
    }

    /**
     * The last known fix as a LocationInfo, without locating again; null when there is none or it
     * has zero coordinates.
     */
    @Override
    public LocationInfo getDangerousLocation() {
        AMapLocation location = getLastKnownLocation();
        // No five-minute check here, unlike tryLastKnownLocation, so the fix can be of any age.
        if (location == null || location.getLatitude() == 0.0d || location.getLongitude() == 0.0d) {
            return null;
        }
        LocationInfo locationInfo = new LocationInfo(location.getLatitude(), location.getLongitude());
        locationInfo.address = location.getAddress();
        return locationInfo;
    }

    @Override
    public void stop() {
        // Reached from LocateQueueManager.finishIfIdle whenever no listener needs a fix.
        releaseClient();
    }

    private void releaseClient() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // Stop, unregister, destroy and then clear the field, so the next startLocation builds a
        // new client; a second call finds null and leaves the client alone.
        if (this.locationClient != null) {
            this.locationClient.stopLocation();
            this.locationClient.unRegisterLocationListener(this.locationListener);
            this.locationClient.onDestroy();
            this.locationClient = null;
        }
        if (this.serviceListener != null) {
            LocateServiceListener.ServiceStatus serviceStatus = LocateServiceListener.ServiceStatus.FINISH;
        }
    }
}
