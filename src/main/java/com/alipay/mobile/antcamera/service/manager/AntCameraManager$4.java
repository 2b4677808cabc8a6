/*
 * JPEG stage of a picture started by AntCameraManager.takePicture: the encoded bytes from the
 * camera go to the jpegCallback of the given ACPictureCallbacks, wrapped with the manager's camera
 * info as it is when this runs.
 */
package com.alipay.mobile.antcamera.service.manager;

import android.hardware.Camera;

import com.alipay.mobile.antcamera.AntCameraInfoWrapper;
import com.alipay.mobile.antcamera.callbacks.ACPictureCallbacks;

final class AntCameraManager$4 implements Camera.PictureCallback {
    final AntCameraManager cameraManager;
    final ACPictureCallbacks callbacks;

    AntCameraManager$4(AntCameraManager cameraManager, ACPictureCallbacks callbacks) {
        this.cameraManager = cameraManager;
        this.callbacks = callbacks;
    }

    @Override
    public final void onPictureTaken(byte[] data, Camera camera) {
        // cameraInfo is read only at delivery, so the wrapped info describes whatever camera is
        // open at that moment.
        if (callbacks.jpegCallback != null) {
            callbacks.jpegCallback.onPictureTaken(data, AntCameraInfoWrapper.wrap(cameraManager.cameraInfo));
        }
    }
}
