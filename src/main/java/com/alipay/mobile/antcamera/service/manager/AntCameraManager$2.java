/*
 * Raw-image stage of a picture started by AntCameraManager.takePicture: the camera's raw bytes go
 * to the rawCallback of the given ACPictureCallbacks, together with the manager's camera info
 * wrapped at delivery time.
 */
package com.alipay.mobile.antcamera.service.manager;

import android.hardware.Camera;

import com.alipay.mobile.antcamera.AntCameraInfoWrapper;
import com.alipay.mobile.antcamera.callbacks.ACPictureCallbacks;

final class AntCameraManager$2 implements Camera.PictureCallback {
    final AntCameraManager cameraManager;
    final ACPictureCallbacks callbacks;

    AntCameraManager$2(AntCameraManager cameraManager, ACPictureCallbacks callbacks) {
        this.cameraManager = cameraManager;
        this.callbacks = callbacks;
    }

    @Override
    public final void onPictureTaken(byte[] data, Camera camera) {
        // When no raw listener was supplied, the data is dropped without any report.
        if (callbacks.rawCallback != null) {
            callbacks.rawCallback.onPictureTaken(data, AntCameraInfoWrapper.wrap(cameraManager.cameraInfo));
        }
    }
}
