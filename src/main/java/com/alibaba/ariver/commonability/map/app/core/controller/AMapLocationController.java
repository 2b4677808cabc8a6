/*
 * Location controller backed by the AMap location client. doActive builds the client on first use
 * in battery-saving mode, attaches mAMapLocationListener and starts it. Each callback wraps the
 * AMapLocation, with its error code and message, into an H5MapLocation and hands it to the base
 * class's onLocationChange, passing null when the SDK delivers null. doDeactivate stops and
 * destroys the client and drops it, so the next doActive builds a fresh one, while doStartLocation
 * and doStopLocation only resume or pause an existing client.
 */
package com.alibaba.ariver.commonability.map.app.core.controller;

import com.alibaba.ariver.commonability.map.app.core.H5MapLocation;
import com.alibaba.ariver.commonability.map.app.ui.H5MapContainer;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class AMapLocationController extends LocationController {
    protected AMapLocationClient mLocationClient;
    protected AMapLocationClientOption mLocationOption;

    public AMapLocationController(H5MapContainer container) {
        super(container);
    }

    protected AMapLocationListener mAMapLocationListener = new AMapLocationListener() {

        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            H5MapLocation location = null;
            if (aMapLocation != null) {
                location = new H5MapLocation(aMapLocation, aMapLocation.getErrorCode(), aMapLocation.getErrorInfo());
            }

            onLocationChange(location);
        }
    };

    @Override
    protected boolean doActive() {
        boolean result = false;
        // Returns false when this call created and started the client, and true when a client
        // already existed and nothing was done.
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(mMapContainer.getContext());
            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            //设置定位回调监听
            mLocationClient.setLocationListener(mAMapLocationListener);
            //设置定位模式为AMapLocationMode.Battery_Saving，低功耗模式。
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
            //设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            // 启动定位
            mLocationClient.startLocation();
            result = false;
        } else {
            result = true;
        }
        return result;
    }

    @Override
    protected boolean doDeactivate() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }

        // Clearing the field makes hasLocationClient report false and forces doActive to build a
        // new client next time.
        mLocationClient = null;
        return false;
    }

    @Override
    protected boolean hasLocationClient() {
        return mLocationClient != null;
    }

    @Override
    protected boolean doStartLocation() {
        // Returns true only when a client exists to restart; without one nothing is started.
        boolean result = false;
        if (mLocationClient != null) {
            mLocationClient.startLocation();
            result = true;
        }
        return result;
    }

    @Override
    protected boolean doStopLocation() {
        // Returns false in every case, including when an existing client was stopped.
        boolean result = false;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
        return result;
    }
}
