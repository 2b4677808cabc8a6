/*
 * Serves the storage requests sent by MapStorageClient. After the superclass has handled the
 * message, it reads the method name from mParams and dispatches to MapStorageServer. Get requests
 * reply with x and y, using -1 for both when the server has no point, while set requests and
 * unknown methods reply with an error code. Each branch answers through replay.
 */
package com.alibaba.ariver.commonability.map.app.storage;

import android.os.Bundle;

import com.alibaba.ariver.commonability.core.ipc.RemoteHandler;
import com.alibaba.ariver.commonability.map.app.bridge.H5DataCallback;
import com.alibaba.ariver.commonability.map.sdk.api.mapcore.RVDPoint;
import com.alibaba.ariver.kernel.common.utils.BundleUtils;
import com.alibaba.ariver.kernel.ipc.IpcMessage;

/**
 * RV服务端实现
 *
 */
public class MapStorageHandler extends RemoteHandler {
    /**
     * Error codes: 0 for success, 2 when a set request lacks usable coordinates, and 3 for a
     * failed save or an unknown method.
     */
    public static final String KEY_ERROR = "error";
    public static final int ERROR_UNKNOWN = 3;
    public static final int ERROR_INVALID_PARAM = 2;
    public static final int ERROR_SUCCESS = 0;
    public static final String KEY_METHOD = "method";
    public static final String METHOD_GET_LOCATION = "getL";
    public static final String METHOD_SET_LOCATION = "setL";
    public static final String KEY_X = "x";
    public static final String KEY_Y = "y";

    @Override
    public void handleMessage(IpcMessage ipcMessage) {
        super.handleMessage(ipcMessage);
        String method = BundleUtils.getString(mParams, KEY_METHOD);
        if (METHOD_GET_LOCATION.equals(method)) {
            MapStorageServer.INSTANCE.getLocation(new H5DataCallback<RVDPoint>() {
                @Override
                public void callback(RVDPoint rvdPoint) {
                    Bundle bundle = new Bundle();
                    if (rvdPoint != null) {
                        bundle.putDouble(KEY_X, rvdPoint.x);
                        bundle.putDouble(KEY_Y, rvdPoint.y);
                    } else {
                        // -1 marks "no location"; the client reads it the same way as missing
                        // keys.
                        bundle.putDouble(KEY_X, -1);
                        bundle.putDouble(KEY_Y, -1);
                    }
                    replay(bundle);
                }
            });
        } else if (METHOD_SET_LOCATION.equals(method)) {
            RVDPoint point = new RVDPoint();
            point.x = BundleUtils.getDouble(mParams, KEY_X, -1);
            point.y = BundleUtils.getDouble(mParams, KEY_Y, -1);
            // Either coordinate equal to -1 counts as invalid, whether it is absent from the
            // request or was sent as -1. For example, x=-1, y=30.5 replies ERROR_INVALID_PARAM
            // without touching the server.
            if (point.x != -1 && point.y != -1) {
                MapStorageServer.INSTANCE.setLocation(point, new H5DataCallback<Boolean>() {
                    @Override
                    public void callback(Boolean success) {
                        Bundle bundle = new Bundle();
                        // A null success is reported as ERROR_UNKNOWN.
                        bundle.putInt(KEY_ERROR, Boolean.TRUE.equals(success) ? ERROR_SUCCESS : ERROR_UNKNOWN);
                        replay(bundle);
                    }
                });
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt(KEY_ERROR, ERROR_INVALID_PARAM);
                replay(bundle);
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt(KEY_ERROR, ERROR_UNKNOWN);
            replay(bundle);
        }
    }

}
