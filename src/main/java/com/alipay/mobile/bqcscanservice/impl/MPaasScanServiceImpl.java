/*
 * Implements the scan service without opening a camera or recognising codes: most methods do
 * nothing, getCamera gives null and getMaxZoom gives 0. Only the enable flag holds state, so
 * isScanEnable returns what setScanEnable last set until serviceOut clears it.
 */
package com.alipay.mobile.bqcscanservice.impl;

import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.View;

import com.alipay.mobile.bqcscanservice.CameraHandler;
import com.alipay.mobile.bqcscanservice.MPaasLogger;
import com.alipay.mobile.bqcscanservice.MPaasScanService;

import java.util.Map;

/**
 * Stand-in scan service: this app has no scan engine, so it opens no camera and finds no code.
 * The enable flag is kept so callers see what they set.
 */
public class MPaasScanServiceImpl implements MPaasScanService {
    /**
     * Created once with the service, so every getCameraHandler call returns the same handler.
     */
    private final CameraHandler cameraHandler = new CameraHandler();
    private boolean scanEnable;

    @Override
    public void serviceInit(Bundle bundle) {
    }

    @Override
    public void serviceOut(Bundle bundle) {
        // Leaving the service turns scanning off, so isScanEnable is false until it is enabled
        // again.
        scanEnable = false;
    }

    @Override
    public void setServiceParameters(Map<String, String> params) {
    }

    @Override
    public CameraHandler getCameraHandler() {
        return cameraHandler;
    }

    @Override
    public void setDisplay(View view) {
    }

    @Override
    public void setTraceLogger(MPaasLogger.BqcLogger logger) {
    }

    @Override
    public void setScanEnable(boolean enable) {
        scanEnable = enable;
    }

    @Override
    public boolean isScanEnable() {
        return scanEnable;
    }

    @Override
    public Camera getCamera() {
        // No camera is held, so callers get null.
        return null;
    }

    @Override
    public void setScanRegion(Rect rect) {
    }

    @Override
    public void setTorch(boolean on) {
    }

    @Override
    public int getMaxZoom() {
        // Zero maximum zoom, as no camera is open.
        return 0;
    }

    @Override
    public void setZoomAbsoluteRatio(int zoom) {
    }
}
