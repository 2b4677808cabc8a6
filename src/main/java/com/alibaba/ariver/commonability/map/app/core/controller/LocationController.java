package com.alibaba.ariver.commonability.map.app.core.controller;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.ActivityCompat;

import com.alibaba.ariver.commonability.map.R;
import com.alibaba.ariver.commonability.map.app.core.H5MapLocation;
import com.alibaba.ariver.commonability.map.app.core.H5MapMarker;
import com.alibaba.ariver.commonability.map.app.core.SensorEventHelper;
import com.alibaba.ariver.commonability.map.app.core.StorageCache;
import com.alibaba.ariver.commonability.map.app.data.LocationMarker;
import com.alibaba.ariver.commonability.map.app.data.MapData;
import com.alibaba.ariver.commonability.map.app.storage.MapStorageClient;
import com.alibaba.ariver.commonability.map.app.ui.H5MapContainer;
import com.alibaba.ariver.commonability.map.app.utils.H5MapUtils;
import com.alibaba.ariver.commonability.map.sdk.api.RVAMap;
import com.alibaba.ariver.commonability.map.sdk.api.RVLocationSource;
import com.alibaba.ariver.commonability.map.sdk.api.mapcore.RVDPoint;
import com.alibaba.ariver.commonability.map.sdk.api.model.RVBitmapDescriptorFactory;
import com.alibaba.ariver.commonability.map.sdk.api.model.RVLatLng;
import com.alibaba.ariver.commonability.map.sdk.api.model.RVMarker;
import com.alibaba.ariver.commonability.map.sdk.api.model.RVMarkerOptions;
import com.alibaba.ariver.kernel.common.utils.DimensionUtil;
import com.alibaba.ariver.kernel.common.utils.ExecutorUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class LocationController extends H5MapController implements RVLocationSource {
    private static final String TAG = "RVEmbedMapView";

    /**
     * 静默拒绝授权错误码
     */
    public static final int ERROR_CODE_SILENT_DENY = 2002;

    protected RVMarker mLocationMarker;

    protected H5MapMarker mH5LocationMarker;
    protected SensorEventHelper mSensorEventHelper;
    protected RVLocationSource.OnLocationChangedListener mListener;
    protected H5MapLocation mLocation;
    /**
     * Volatile for the double-checked creation in addLocationChangeLister; a CopyOnWriteArrayList
     * lets notifyAllLocationChangeListeners remove entries while iterating over a snapshot.
     */
    protected volatile List<RVLocationSource.OnLocationChangedListener> mLocationChangeListeners;

    /**
     * Time openLocation was called, or 0 once the first fix after it has been timed in
     * setLocation.
     */
    protected long mOpenLocationTime;
    /**
     * Makes the server post in setLocation happen at most once per controller.
     */
    protected boolean mHasPostLocationToServer;

    /**
     * 是否显示当前位置
     */
    protected boolean mShowLocation;

    /**
     * 是否已经销毁了
     */
    protected boolean mDestroyed;

    /**
     * True while an authorization request is posted or in flight; set in authLocation and cleared
     * by AuthLocationCallback or when posting or the bridge call throws.
     */
    protected AtomicBoolean mAuthMapLocationRunning = new AtomicBoolean();
    /**
     * Set on pause when authorized location is enabled, and consumed by onAuthLocationSuccess.
     */
    protected boolean mNeedStartLocationOnceAfterAuth = false;
    protected boolean mAuthMapLocationSuccess;
    /**
     * authLocation does nothing unless this is true.
     */
    protected boolean mShowLocationAuthEnable = false;

    public LocationController(H5MapContainer mapContainer) {
        super(mapContainer);
    }

    /**
     * 注册位置变动listener，列表不存在时先创建
     */
    public void addLocationChangeLister(RVLocationSource.OnLocationChangedListener listener) {
        if (listener == null) {
            return;
        }

        if (mLocationChangeListeners == null) {
            synchronized (this) {// 双检验
                if (mLocationChangeListeners == null) {
                    mLocationChangeListeners = new CopyOnWriteArrayList<>();
                }
            }
        }

        // Adding the same listener twice registers it twice; remove drops one occurrence per call.
        mLocationChangeListeners.add(listener);
    }

    public void removeLocationChangeLister(RVLocationSource.OnLocationChangedListener listener) {
        if (listener == null || mLocationChangeListeners == null) {
            return;
        }

        mLocationChangeListeners.remove(listener);
    }

    /**
     * Listeners are one-shot: each gets the next result once and is then removed. On
     * destroy this runs with mLocation, which may be null.
     */
    public void notifyAllLocationChangeListeners(H5MapLocation locationInfo) {
        if (mLocationChangeListeners != null) {
            // Iteration runs over a snapshot, so removing inside the loop neither skips entries
            // nor throws; listeners added during the loop wait for the next call.
            for (RVLocationSource.OnLocationChangedListener listener : mLocationChangeListeners) {
                listener.onLocationChanged(locationInfo);
                mLocationChangeListeners.remove(listener);
            }
        }
    }

    /**
     * 定位回调
     */
    @Override
    public void activate(RVLocationSource.OnLocationChangedListener listener) {
        RVLogger.d(TAG, "activate");
        // Stored before the context and permission checks, so onLocationChange accepts fixes even
        // when activation stops early.
        this.mListener = listener;
        final Context context = mMapContainer.getContext();
        if (context == null) {
            return;
        }

        if (mMapContainer.configController.isShowLocationByCheck()) {
            // Either coarse or fine permission is enough to continue.
            boolean hasPermission = ActivityCompat.checkSelfPermission(context,
                    Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
            if (!hasPermission) {
                RVLogger.w(TAG, "activate with no location permission");
                return;
            }
        }

        doActive();

        // The sensor helper is created and registered on an activation that passes the permission
        // check when no helper exists yet.
        if (mSensorEventHelper == null) {
            mSensorEventHelper = new SensorEventHelper(context, mMapContainer.configController.isMapMultiSensorsEnabled());
            mSensorEventHelper.registerSensorListener();
        }
    }

    protected boolean doActive() {
        // 无定位
        return false;
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        RVLogger.d(TAG, "deactivate");
        // Clearing mListener makes onLocationChange ignore later fixes until activate runs again.
        mListener = null;
        if (mSensorEventHelper != null) {
            mSensorEventHelper.unRegisterSensorListener();
            mSensorEventHelper = null;
        }
        doDeactivate();

        // The marker is removed from the map and both references are dropped, so the next
        // setLocation builds a fresh marker.
        if (mLocationMarker != null) {
            mLocationMarker.remove();
            mLocationMarker = null;
            mH5LocationMarker = null;
        }

        // With mLocation null, onRender no longer redraws a stale fix and goes through
        // authorization or openLocation instead.
        mLocation = null;
    }

    protected boolean doDeactivate() {
        // 无定位
        return false;
    }

    public void onLocationChange(H5MapLocation location) {
        // Fixes are ignored unless activate has set a listener; one-shot listeners hear about
        // errors as well as successes, before the context check.
        if (mListener != null && location != null) {
            notifyAllLocationChangeListeners(location);
            final Context context = mMapContainer.getContext();
            if (context == null) {
                return;
            }

            if (location.getErrorCode() == 0) {
                // Only a changed position updates the marker and reports success; e.g. two
                // successive fixes at 30.0,120.0 draw and report once.
                if (this.mLocation == null || this.mLocation.getLatitude() != location.getLatitude() || this.mLocation.getLongitude() != location.getLongitude()) {
                    this.mLocation = location;
                    setLocation();
                    mMapContainer.reportController.reportLocation(true);
                }
            } else {
                // A failed fix leaves the previous mLocation and marker in place.
                RVLogger.e(TAG, "location failed," + location.getErrorCode() + ": " + location.getErrorInfo());
                mMapContainer.reportController.reportLocation(false);
            }
        }
    }

    protected void setLocation() {
        if (mLocation != null) {
            // 统计定位耗时
            if (mOpenLocationTime != 0) {
                // Example: opened at 1000 and first drawn at 1350 reports a cost of 350; resetting
                // to 0 keeps later fixes from being timed.
                long location = mOpenLocationTime;
                mOpenLocationTime = 0;
                long now = System.currentTimeMillis();
                long cost = now - location;
                mMapContainer.reportController.reportLocationTime(cost);
            }

            RVLogger.d(TAG, "setLocation");
            final RVAMap map = mMapContainer.getMap();
            if (map == null) {
                return;
            }

            // The marker is built once, with the bundled icon scaled to 30x30 dp and anchored at
            // its center, then only moved on later fixes.
            if (mLocationMarker == null) {
                final Context context = mMapContainer.getContext();
                if (context == null) {
                    return;
                }

                final RVMarkerOptions markerOption = new RVMarkerOptions(map);
                final Bitmap bitmapResize = BitmapFactory.decodeResource(context.getResources(), R.drawable.location);
                final Bitmap bitmap = H5MapUtils.resizeBitmap(bitmapResize, DimensionUtil.dip2px(context, 30),
                        DimensionUtil.dip2px(context, 30));
                markerOption.icon(RVBitmapDescriptorFactory.fromBitmap(map, bitmap)).anchor(0.5f, 0.5f)
                        .setFlat(true).position(new RVLatLng(map, mLocation.getLatitude(), mLocation.getLongitude()));
                mLocationMarker = map.addMarker(markerOption);
                mH5LocationMarker = new H5MapMarker(null, mLocationMarker);
                // Page-supplied location marker settings, if any, replace the default icon right
                // after creation.
                MapData mapData = mMapContainer.renderController.getMapData();
                if (mapData != null && mapData.setting != null && mapData.setting.locationMarker != null) {
                    updateLocationMarker(mapData.setting.locationMarker);
                }
                RVLogger.d(TAG, "add locationMarker");
            } else {
                mLocationMarker.setPosition(new RVLatLng(map, mLocation.getLatitude(), mLocation.getLongitude()));
            }

            if (mSensorEventHelper != null) {
                if (mLocationMarker != null) {
                    // Hands the marker wrapper to the sensor helper created in activate.
                    mSensorEventHelper.setCurrentMarker(mH5LocationMarker);
                }
            }

            StorageCache.INSTANCE.putLocation(mLocation);

            // The first fix is posted once, with x as longitude and y as latitude, when config
            // enables saved-location rendering.
            if (!mHasPostLocationToServer && mMapContainer.configController.isRenderSavedLocation()) {
                mHasPostLocationToServer = true;
                RVDPoint location = new RVDPoint();
                location.x = mLocation.getLongitude();
                location.y = mLocation.getLatitude();
                MapStorageClient.INSTANCE.postLocation(mMapContainer.getPage(), location);
            }
        }
    }

    public void clear() {
        // Unlike deactivate, this drops the references without removing the marker from the map.
        mLocationMarker = null;
        mH5LocationMarker = null;
    }

    protected void openLocation() {
        final RVAMap map = mMapContainer.getMap();
        if (map == null) {
            return;
        }

        // 统计定位耗时
        mOpenLocationTime = System.currentTimeMillis();

        RVLogger.d(TAG, "openLocation");
        map.setLocationSource(this);
        map.setMyLocationEnabled(true);
        map.setMyLocationType(RVAMap.LOCATION_TYPE_LOCATE(map));
    }

    /**
     * Base hooks: no location client, and start and stop report false, so onRender falls back to
     * openLocation.
     */
    protected boolean hasLocationClient() {
        return false;
    }

    protected boolean doStartLocation() {
        return false;
    }

    protected boolean doStopLocation() {
        return false;
    }

    public void onWebViewResume() {
        // Restarts the client only if location is shown and authLocation did not take over; a true
        // result means authorization is handling it.
        if (mShowLocation && hasLocationClient() && !authLocation()) {
            RVLogger.d(TAG, "onWebViewResume startLocation");
            doStartLocation();
        }
    }

    public void onWebViewPause() {
        if (hasLocationClient()) {
            // 如果有location client, 在onPause时候停止定位
            RVLogger.d(TAG, "onWebViewPause stopLocation");
            doStopLocation();
        }
        if (mMapContainer.configController.isMapAuthLocationEnabled()) {
            // 如果支持授权定位, pause之后需要重新授权定位
            mNeedStartLocationOnceAfterAuth = true;
            // With success cleared, the next authLocation call runs authorization again before
            // location resumes.
            mAuthMapLocationSuccess = false;
        }
    }

    public void onDestroy() {
        // Pending AuthLocationRunnable and AuthLocationCallback check this flag and stop;
        // remaining one-shot listeners receive the last fix.
        mDestroyed = true;
        notifyAllLocationChangeListeners(mLocation);
    }

    public void setShowLocation(boolean showLocation) {
        this.mShowLocation = showLocation;
    }

    public boolean isShowLocation() {
        return this.mShowLocation;
    }

    public void onRender() {
        if (mShowLocation) {
            // With no location client, a cached fix is redrawn directly; otherwise location is
            // opened unless an authorization round trip takes over.
            if (!hasLocationClient() && mLocation != null) {
                // 已有定位结果，直接更新位置
                setLocation();
            } else {
                if (!authLocation()) {
                    openLocation();
                }
            }
        } else {
            RVLogger.d(TAG, "closeLocation");
            // Hiding location removes the marker and clears the cached fix.
            deactivate();
        }
    }

    public H5MapLocation getLocation() {
        return mLocation;
    }

    public void updateLocationMarker(LocationMarker flyweight) {
        final Context context = mMapContainer.getContext();
        if (context == null || mH5LocationMarker == null || mLocationMarker == null) {
            return;
        }

        // The supplied LocationMarker object itself is kept and, in the non-null branch, modified
        // in place.
        mH5LocationMarker.marker = flyweight;
        // null restores the default 30 dp flat icon and clears title, snippet, attached object and
        // info window.
        if (mH5LocationMarker.marker == null) {
            final Bitmap bitmapResize = BitmapFactory.decodeResource(context.getResources(), R.drawable.location);
            final Bitmap bitmap = H5MapUtils.resizeBitmap(bitmapResize, DimensionUtil.dip2px(context, 30),
                    DimensionUtil.dip2px(context, 30));

            mLocationMarker.setFlat(true);
            mLocationMarker.setIcon(RVBitmapDescriptorFactory.fromBitmap(mLocationMarker, bitmap));
            mLocationMarker.setTitle(null);
            mLocationMarker.setSnippet(null);
            mLocationMarker.setObject(null);

            mLocationMarker.hideInfoWindow();
        } else {
            // Coordinates are overwritten with -1 and fixedPoint cleared before updateMarker, so
            // the page's own position values for this marker are not passed on.
            mH5LocationMarker.marker.latitude = -1;
            mH5LocationMarker.marker.longitude = -1;
            mH5LocationMarker.marker.fixedPoint = null; // reset该字段

            // A rotate setting makes the marker non-flat and resets its angle to 0; otherwise it
            // stays flat.
            if (mH5LocationMarker.marker.rotate != null) {
                mLocationMarker.setFlat(false);
                mH5LocationMarker.setRotateAngle(0);
            } else {
                mLocationMarker.setFlat(true);
            }
            mMapContainer.markerController.updateMarker(mH5LocationMarker);
        }
    }

    protected boolean authLocation() {
        // Runs only when the flag and config both allow it and authorization has not succeeded
        // since the last pause; returning true tells callers not to start location themselves.
        if (mShowLocationAuthEnable && mMapContainer.configController.isMapAuthLocationEnabled() && !mAuthMapLocationSuccess) {
            if (mAuthMapLocationRunning.get()) {
                RVLogger.d(TAG, "authLocation is running");
                return true;
            } else {
                if (mMapContainer.debuggable) {
                    RVLogger.d(TAG, "start authLocation");
                }
                try {
                    // Set before posting, so a second call before the callback arrives returns
                    // true without posting again; the runnable goes to the main thread with a
                    // delay of 16L.
                    mAuthMapLocationRunning.set(true);
                    ExecutorUtils.runOnMain(new AuthLocationRunnable(this), 16L);
                    return true;
                } catch (Throwable e) {
                    RVLogger.e(TAG, e);
                    // Posting failed: clear the flag and let the caller start location directly.
                    mAuthMapLocationRunning.set(false);
                    return false;
                }
            }
        } else {
            return false;
        }
    }

    protected void onAuthLocationFailed() {
        if (mMapContainer.debuggable) {
            RVLogger.d(TAG, "onAuthLocationFailed");
        }
        try {
            // Denied authorization turns location off, dropping the listener, sensors, marker and
            // cached fix.
            deactivate();
        } catch (Throwable e) {
            RVLogger.e(TAG, e);
        }
    }

    protected void onAuthLocationSuccess() {
        if (mMapContainer.debuggable) {
            RVLogger.d(TAG, "onAuthLocationSuccess");
        }
        // Marked authorized, so authLocation returns false until the next pause resets it.
        mAuthMapLocationSuccess = true;
        // With no location client and a cached fix, the fix is redrawn and the pause flag
        // consumed; otherwise location is opened on the map.
        if (!hasLocationClient() && mLocation != null) {
            if (mNeedStartLocationOnceAfterAuth) {
                mNeedStartLocationOnceAfterAuth = false;
                if (hasLocationClient()) {
                    doStartLocation();
                } else {
                    setLocation();
                }
            } else {
                setLocation();
            }
        } else {
            openLocation();
        }
    }
}
