/*
 * Events the scan service raises on its way through set-up, camera, preview and recognition.
 */
package com.alipay.mobile.bqcscanservice;

/** Camera and set-up events of the scan service. */
public interface BQCScanCallback {
    void onSetEnable();

    /**
     * CameraHandler.configAndOpenCamera reports -1 here whenever a callback was given to init.
     */
    void onCameraErrorResult(int errorCode);

    void onCameraParametersSetFailed();

    void onError(BQCScanError error);

    void onParametersSetted(long paramsResult);

    void onPreviewFrameShow();

    void onCameraOpened();

    void onSurfaceAvaliable();

    void onSurfaceUpdated();

    void onCameraAutoFocus(boolean flag);

    void onOuterEnvDetected(boolean flag);

    void onCameraManualFocusResult(boolean success);

    void onCameraClose();

    void onCameraReady();

    void onPreOpenCamera();

    void onStartingPreview();

    /**
     * Carries whether a frame was recognised and the frame count so far.
     */
    void onCameraFrameRecognized(boolean recognized, long frameCount);

    void onEngineLoadSuccess();

    void onFirstFrameRecognized();
}
