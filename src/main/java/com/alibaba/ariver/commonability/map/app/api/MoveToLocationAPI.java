/*
 * Moves the map camera to the user's current location at the default zoom and answers the JS
 * callback with success or an error. When map location auth is enabled, call first posts an auth
 * bridge request to the main thread and returns; the auth result re-enters call with checkAuth
 * false, or sends error 2001 when the result is null. After that, call needs a map view with
 * location display on. It uses the cached location if there is one; otherwise, when configured, it
 * registers a one-shot location listener and a 5 second main-looper timeout, and each of the two
 * cancels the other.
 */
package com.alibaba.ariver.commonability.map.app.api;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.commonability.map.app.bridge.H5DataCallback;
import com.alibaba.ariver.commonability.map.app.bridge.H5JsCallback;
import com.alibaba.ariver.commonability.map.app.core.H5MapLocation;
import com.alibaba.ariver.commonability.map.app.ui.H5MapContainer;
import com.alibaba.ariver.commonability.map.sdk.api.RVAMap;
import com.alibaba.ariver.commonability.map.sdk.api.RVCameraUpdateFactory;
import com.alibaba.ariver.commonability.map.sdk.api.RVLocationSource;
import com.alibaba.ariver.commonability.map.sdk.api.model.RVLatLng;
import com.alibaba.ariver.engine.api.bridge.model.NativeCallContext;
import com.alibaba.ariver.engine.api.bridge.model.SendToNativeCallback;
import com.alibaba.ariver.engine.common.bridge.DefaultApiContext;
import com.alibaba.ariver.kernel.common.utils.ExecutorUtils;
import com.alibaba.ariver.kernel.common.utils.JSONUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.fastjson.JSONObject;

public class MoveToLocationAPI extends H5MapAPI {

    /**
     * Same value as the silent-deny error that authLocation turns into a null auth result.
     */
    public static final int ERROR_CODE_SILENT_DENY = 2002;

    @Override
    public void call(final H5MapContainer container, JSONObject params, final H5JsCallback callback) {
        // The public entry point always goes through the auth check first.
        call(container, params, callback, true);
    }

    protected void call(final H5MapContainer container, final JSONObject params, final H5JsCallback callback,
            boolean checkAuth) {
        // A true return means the auth request was posted, so this call stops here; the auth
        // callback resumes with checkAuth false so auth is not requested a second time.
        if (checkAuth && authLocation(container, new H5DataCallback<JSONObject>() {
            @Override
            public void callback(JSONObject data) {
                if (data != null) {
                    call(container, params, callback, false);
                } else {
                    callback.sendError(2001, "user not grant");
                }
            }
        })) {
            return;
        }

        // check locationData
        if (container.getMapView() == null || !container.locationController.isShowLocation()) {
            callback.sendError(3, "mapView is null or not show location");
            return;
        }

        // A null location means no fix is cached yet, which leads to the wait-or-fail branch
        // below.
        H5MapLocation location = container.locationController.getLocation();

        if (location != null) {
            doMoveToLocation(container, location, callback);
        } else {
            // Without the timeout option, a missing fix fails at once instead of waiting.
            if (!container.configController.isMoveToLocationByTimeout()) {
                callback.sendError(3, "location is null");
                return;
            }
            // wait for a location update, give up after 5 seconds
            final Handler handler = new Handler(Looper.getMainLooper());
            final RVLocationSource.OnLocationChangedListener listener = new RVLocationSource.OnLocationChangedListener() {
                @Override
                public void onLocationChanged(Location locationResult) {
                    // The listener removes itself and clears the pending timeout, so the JS
                    // callback gets exactly one answer from this path.
                    container.locationController.removeLocationChangeLister(this);
                    handler.removeCallbacksAndMessages(null);
                    // An error code of 0 marks a usable fix; a non-null result with another code
                    // is logged and reported before the error is sent.
                    if (locationResult != null && H5MapLocation.getErrorCode(locationResult) == 0) {
                        doMoveToLocation(container, locationResult, callback);
                    } else {
                        if (locationResult != null) {
                            RVLogger.e("RVEmbedMapView", "moveToLocation: " + H5MapLocation.getErrorCode(locationResult)
                                    + " " + H5MapLocation.getErrorInfo(locationResult));
                            container.reportController.reportJsApiError("moveToLocation", H5MapLocation.getErrorCode(locationResult),
                                    "error");
                        }
                        callback.sendError(3, "location error");
                    }
                }
            };
            // After 5000 ms the timeout removes the listener, so a fix that arrives later cannot
            // send a second response.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    container.locationController.removeLocationChangeLister(listener);
                    container.reportController.reportJsApiError("moveToLocation",
                            3, "timeout");
                    callback.sendError(3, "timeout");
                }
            }, 5000L);
            // Registering after the timeout is posted means even a listener that fires right away
            // finds a timeout to cancel.
            container.locationController.addLocationChangeLister(listener);
        }
    }

    /**
     * The camera animates to the fix's latitude and longitude at SCALE_DEFAULT, and success is
     * sent at once without waiting for the animation to finish.
     */
    final void doMoveToLocation(final H5MapContainer container, Location location, H5JsCallback callback) {
        RVAMap map = container.getMap();
        map.animateCamera(RVCameraUpdateFactory.newLatLngZoom(
                new RVLatLng(map, location.getLatitude(), location.getLongitude()),
                H5MapContainer.SCALE_DEFAULT
        ));
        callback.sendSuccess();
        RVLogger.d("RVEmbedMapView", "moveToLocation: " + location.getLatitude() + " " + location.getLongitude());
    }

    /**
     * if map auth location is enabled, request location auth through the bridge
     *
     * @return true means an auth request was posted, false means go on directly
     */
    protected boolean authLocation(final H5MapContainer container, final H5DataCallback<JSONObject> callback) {
        // With auth disabled, false lets call go straight to the location checks.
        if (!container.configController.isMapAuthLocationEnabled()) {
            return false;
        }
        if (container.debuggable) {
            RVLogger.d("RVEmbedMapView", "start authLocation");
        }
        try {

            // The bridge call is posted to the main handler, so true only means it was queued; the
            // result arrives later through the callback. If posting throws, false is returned and
            // call proceeds without auth.
            container.mainHandler.post(new Runnable() {
                @Override
                public void run() {

                    try {
                        // call api "getCurrentLocation" or "authMapLocation"
                        String method = container.configController.isMapAuthLocationByLbs() ?
                                "getCurrentLocation" : "authMapLocation";
                        Page page = container.getPage();
                        // An empty params object and a fresh unique id are passed to the bridge,
                        // and the call is tied to the container's page.
                        final NativeCallContext context = new NativeCallContext.Builder()
                                .node(page)
                                .name(method)
                                .params(new JSONObject())
                                .id(String.valueOf(NativeCallContext.generateUniqueId()))
                                .build();
                        SendToNativeCallback sendToNativeCallback = new SendToNativeCallback() {
                            @Override
                            public void onCallback(final JSONObject data, boolean finalCall) {
                                if (container.debuggable) {
                                    RVLogger.d("RVEmbedMapView", "authLocation: " + data);
                                }
                                // 2001: user not grant
                                // 2002: silentDeny
                                final int errorCode = JSONUtils.getInt(data, "error", 0);
                                // Errors 5, 2001 and 2002 become a null result, which call turns
                                // into error 2001. Any other value, including a missing error
                                // field that reads as 0, passes the data on as a grant.
                                if (errorCode == 5 || errorCode == 2001 || errorCode == 2002) {
                                    // will callback location null to js
                                    RVLogger.d("RVEmbedMapView", "authLocation failed");
                                    // The auth callback is always delivered on the main thread.
                                    ExecutorUtils.runOnMain(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (callback != null) {
                                                callback.callback(null);
                                            }
                                        }
                                    });
                                } else {
                                    ExecutorUtils.runOnMain(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (callback != null) {
                                                callback.callback(data);
                                            }

                                        }
                                    });
                                }
                            }
                        };
                        final DefaultApiContext defaultApiContext = new DefaultApiContext(page, context.getPluginId());
                        defaultApiContext.callBridgeApi(context, sendToNativeCallback, true);
                    } catch (Throwable throwable) {
                        RVLogger.e("RVEmbedMapView", throwable);
                    }

                }
            });
            return true;

        } catch (Throwable e) {
            RVLogger.e("RVEmbedMapView", e);
        }
        return false;

    }


}
