package com.alipay.mobile.bqcscanservice;

import android.content.Context;

import java.util.Map;

/**
 * Camera control of the scan service. Stand-in: there is no scan engine in this app, so no camera
 * is opened; every open attempt ends in onCameraErrorResult on the callback.
 */
public class CameraHandler {
    public static boolean mConsiderContext;

    private BQCScanCallback callback;

    public void init(Context context, BQCScanCallback callback, int mode) {
        this.callback = callback;
    }

    public void configAndOpenCamera(Map<String, Object> params) {
        if (callback != null) {
            callback.onCameraErrorResult(-1);
        }
    }

    public void onSurfaceViewAvailable() {
    }

    public void release(long postcode) {
    }

    public void closeCamera() {
    }
}
