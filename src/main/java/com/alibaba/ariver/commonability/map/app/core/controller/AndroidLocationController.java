/*
 * Location controller backed by the Android system LocationManager. doActive sets mActiveState,
 * looks up the best enabled provider if needed and asks for updates every 3 seconds or 3 metres.
 * Each fix is wrapped into an H5MapLocation with error code 0, converted from WGS84 to GCJ02
 * coordinates and passed to onLocationChange. doDeactivate clears the flag and removes the
 * listener, and the listener itself drops fixes arriving while the flag is false.
 */
package com.alibaba.ariver.commonability.map.app.core.controller;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.alibaba.ariver.commonability.map.app.core.H5MapLocation;
import com.alibaba.ariver.commonability.map.app.ui.H5MapContainer;
import com.alibaba.ariver.commonability.map.app.utils.WGS;
import com.alibaba.ariver.kernel.common.utils.RVLogger;

/**
 * 基于系统LocationManager的定位实现
 */
public class AndroidLocationController extends LocationController {

    protected LocationManager mLocationManager;
    protected String mLocationProvider;
    /**
     * Guards doActive and doDeactivate so that repeated calls neither register nor remove updates
     * twice, and gates fix delivery in the listener.
     */
    protected boolean mActiveState;

    public AndroidLocationController(H5MapContainer container) {
        super(container);
    }

    protected LocationListener mLocationListener = new LocationListener() {

        // Provider的状态在可用、暂时不可用和无服务三个状态直接切换时触发此函数
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            RVLogger.d("RVEmbedMapView", "AndroidLocationController.onStatusChanged: " + provider + " " + status);
        }

        // Provider被enable时触发此函数，比如GPS被打开
        @Override
        public void onProviderEnabled(String provider) {
            RVLogger.d("RVEmbedMapView", "AndroidLocationController.onProviderEnabled: " + provider);
        }

        // Provider被disable时触发此函数，比如GPS被关闭
        @Override
        public void onProviderDisabled(String provider) {
            RVLogger.d("RVEmbedMapView", "AndroidLocationController.onProviderDisabled: " + provider);
        }

        //当坐标改变时触发此函数，WGS84坐标转换为GCJ02后回调
        @Override
        public void onLocationChanged(Location location) {
            // Fixes delivered after doDeactivate, before removeUpdates takes effect, are discarded
            // here.
            if (mActiveState) {
                RVLogger.d("RVEmbedMapView", "AndroidLocationController.onLocationChanged: " + location);
                H5MapLocation h5MapLocation = null;
                if (location != null) {
                    h5MapLocation = new H5MapLocation(location, 0, null);
                }

                if (h5MapLocation != null) {
                    WGS.LatLng latLngWgs84 = new WGS.LatLng(h5MapLocation.getLatitude(), h5MapLocation.getLongitude());
                    WGS.LatLng latLngGcj02 = WGS.wgs84ToGcj02(latLngWgs84);

                    // If the conversion yields null, the raw WGS84 coordinates are kept instead.
                    if (latLngGcj02 != null) {
                        RVLogger.d("RVEmbedMapView", "wgs84ToGcj02: " + latLngWgs84.latitude + "," + latLngWgs84.longitude + " -> "
                                + latLngGcj02.latitude + "," + latLngGcj02.longitude);
                        h5MapLocation.setLatitude(latLngGcj02.latitude);
                        h5MapLocation.setLongitude(latLngGcj02.longitude);
                    }
                }

                // A null Location reaches the base class as a null H5MapLocation.
                onLocationChange(h5MapLocation);
            }
        }
    };

    /**
     * Any failure is logged and leaves mLocationManager or mLocationProvider null, which doActive
     * checks before requesting updates.
     */
    protected void initLocationManager() {
        try {
            Context context = mMapContainer.getContext();
            if (context != null) {
                //获取定位服务
                mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

                //选择定位方式：粗略精度、低功耗
                Criteria criteria = new Criteria();
                criteria.setAccuracy(Criteria.ACCURACY_COARSE);
                criteria.setAltitudeRequired(false);
                criteria.setBearingRequired(false);
                criteria.setCostAllowed(true);
                criteria.setPowerRequirement(Criteria.POWER_LOW);
                //通过条件获取最佳的可用定位方式
                mLocationProvider = mLocationManager.getBestProvider(criteria, true);
            }
        } catch (Throwable t) {
            RVLogger.e("RVEmbedMapView", t);
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    protected boolean doActive() {
        boolean ret = false;
        if (!mActiveState) {
            mActiveState = true;
            // Initialisation is retried on each activation while either field is missing, so a
            // provider enabled later can still be picked up.
            if (mLocationManager == null || mLocationProvider == null) {
                initLocationManager();
            }

            if (mLocationManager != null && mLocationProvider != null) {
                //绑定监听，有4个参数
                //参数1，定位方式
                //参数2，位置信息更新周期，单位毫秒
                //参数3，位置变化最小距离：当位置距离变化超过此值时，将更新位置信息
                //参数4，监听

                // 3秒更新一次，或最小位移变化超过3米更新一次
                mLocationManager.requestLocationUpdates(mLocationProvider, 3000, 3, mLocationListener);
            }
            // Activation reports success even when no provider was found and no updates were
            // requested.
            ret = true;
        }
        return ret;
    }

    @SuppressLint("MissingPermission")
    @Override
    protected boolean doDeactivate() {
        // Returns true only when an active controller was switched off; calling it again returns
        // false.
        boolean ret = false;
        if (mActiveState) {
            mActiveState = false;
            if (mLocationManager != null) {
                mLocationManager.removeUpdates(mLocationListener);
            }
            ret = true;
        }

        return ret;
    }
}
