// Stand-in for the face-capture SDK (no package registry serves it): no camera session is opened; register reports an error to the callback.
package com.alipay.zoloz.smile2pay.camera;

import java.util.Map;

public interface CameraPreviewCallback {
    void onCameraInit(CameraParams params, Map<String, Object> map);

    void onPreviewFrame(byte[] data);

    void onCameraRelease(Map<String, Object> map);

    void onError(int code, String message, Map<String, Object> map);
}
