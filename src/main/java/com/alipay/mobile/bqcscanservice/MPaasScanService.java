/*
 * The camera scan service's contract: lifecycle through serviceInit and serviceOut, the camera
 * handler, the display view and scan controls such as region, torch and zoom.
 */
package com.alipay.mobile.bqcscanservice;

import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.View;

import java.util.Map;

/** The camera scan service. */
public interface MPaasScanService {
    void serviceInit(Bundle bundle);

    void serviceOut(Bundle bundle);

    void setServiceParameters(Map<String, String> params);

    /**
     * The handler that opens the camera and reports to a BQCScanCallback.
     */
    CameraHandler getCameraHandler();

    void setDisplay(View view);

    void setTraceLogger(MPaasLogger.BqcLogger logger);

    void setScanEnable(boolean enable);

    boolean isScanEnable();

    Camera getCamera();

    void setScanRegion(Rect rect);

    void setTorch(boolean on);

    int getMaxZoom();

    void setZoomAbsoluteRatio(int zoom);
}
