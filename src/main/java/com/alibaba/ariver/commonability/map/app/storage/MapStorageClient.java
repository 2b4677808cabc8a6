/*
 * Sends map-location requests from an app to MapStorageHandler and turns the replies into
 * callbacks. Each call packs a method name, plus the x and y values when saving, into a Bundle and
 * hands it to RVRemoteUtils.call with the handler class. The reply Bundle comes back through a
 * RemoteCallback. The Page overloads only resolve the page's App and delegate, passing null on
 * when the page is null.
 */
package com.alibaba.ariver.commonability.map.app.storage;

import android.os.Bundle;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.commonability.core.ipc.RVRemoteUtils;
import com.alibaba.ariver.commonability.core.ipc.RemoteCallback;
import com.alibaba.ariver.commonability.map.app.bridge.H5DataCallback;
import com.alibaba.ariver.commonability.map.sdk.api.mapcore.RVDPoint;
import com.alibaba.ariver.kernel.common.utils.BundleUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;

/**
 * RV客户端实现
 *
 */
public class MapStorageClient {

    /**
     * Shared instance; the class holds no other fields, so one object serves all callers.
     */
    public static final MapStorageClient INSTANCE = new MapStorageClient();

    /**
     * 获取最近访问的位置信息
     * @param page
     * @param callback
     */
    public void requestLocation(Page page, final H5DataCallback<RVDPoint> callback) {
        requestLocation(page != null ? page.getApp() : null, callback);
    }
    /**
     * 获取最近访问的位置信息
     * @param app
     * @param callback
     */
    public void requestLocation(App app, final H5DataCallback<RVDPoint> callback) {
        Bundle bundle = new Bundle();
        bundle.putString(MapStorageHandler.KEY_METHOD, MapStorageHandler.METHOD_GET_LOCATION);
        RVRemoteUtils.call(app, bundle, MapStorageHandler.class, new RemoteCallback() {
            @Override
            public void callback(Bundle bundle) {
                // A reply without an error entry logs as success because the default is
                // ERROR_SUCCESS, and the handler's location reply never carries an error entry.
                RVLogger.d("RVEmbedMapView", "MapLocationClient.requestLocation: callback " + (BundleUtils.getInt(bundle, MapStorageHandler.KEY_ERROR, MapStorageHandler.ERROR_SUCCESS) == MapStorageHandler.ERROR_SUCCESS));
                if (callback != null) {
                    RVDPoint point = new RVDPoint();
                    // Missing coordinates default to -1, so an error reply, or a server with no
                    // stored location, yields the point (-1, -1) rather than null.
                    point.x = BundleUtils.getDouble(bundle, MapStorageHandler.KEY_X, -1);
                    point.y = BundleUtils.getDouble(bundle, MapStorageHandler.KEY_Y, -1);
                    callback.callback(point);
                }
            }
        });
    }

    /**
     * 更新最近访问的位置信息
     * @param page
     * @param point
     */
    public void postLocation(Page page, RVDPoint point) {
        postLocation(page != null ? page.getApp() : null, point);
    }

    /**
     * 更新最近访问的位置信息
     * @param app
     * @param point
     */
    public void postLocation(App app, RVDPoint point) {
        // A null point sends nothing and gives no feedback; the reply to a real save is only
        // logged.
        if (point != null) {
            Bundle bundle = new Bundle();
            bundle.putString(MapStorageHandler.KEY_METHOD, MapStorageHandler.METHOD_SET_LOCATION);
            bundle.putDouble(MapStorageHandler.KEY_X, point.x);
            bundle.putDouble(MapStorageHandler.KEY_Y, point.y);
            RVRemoteUtils.call(app, bundle, MapStorageHandler.class, new RemoteCallback() {
                @Override
                public void callback(Bundle bundle) {
                    RVLogger.d("RVEmbedMapView", "MapLocationClient.postLocation: callback " + (BundleUtils.getInt(bundle, MapStorageHandler.KEY_ERROR, MapStorageHandler.ERROR_SUCCESS) == MapStorageHandler.ERROR_SUCCESS));
                }
            });
        }
    }

}
