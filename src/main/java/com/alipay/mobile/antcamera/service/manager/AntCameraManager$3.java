/*
 * Postview stage of a picture started by AntCameraManager.takePicture: the postview bytes from the
 * camera go to the postviewCallback of the given ACPictureCallbacks, wrapped with the manager's
 * camera info as it is when this runs.
 */
package com.alipay.mobile.antcamera.service.manager;

import android.hardware.Camera;

import com.alipay.mobile.antcamera.AntCameraInfoWrapper;
import com.alipay.mobile.antcamera.callbacks.ACPictureCallbacks;

final class AntCameraManager$3 implements Camera.PictureCallback {
    final AntCameraManager cameraManager;
    final ACPictureCallbacks callbacks;

    AntCameraManager$3(AntCameraManager cameraManager, ACPictureCallbacks callbacks) {
        this.cameraManager = cameraManager;
        this.callbacks = callbacks;
    }

    @Override
    public final void onPictureTaken(byte[] data, Camera camera) {
        // When no postview listener was supplied, the data is dropped without any report.
        if (callbacks.postviewCallback != null) {
            callbacks.postviewCallback.onPictureTaken(data, AntCameraInfoWrapper.wrap(cameraManager.cameraInfo));
        }
    }
}
