/*
 * Shutter callback handed to Camera.takePicture by AntCameraManager.takePicture; it keeps the
 * manager and the picture listeners, but onShutter returns without notifying anyone.
 */
package com.alipay.mobile.antcamera.service.manager;

import android.hardware.Camera;

import com.alipay.mobile.antcamera.callbacks.ACPictureCallbacks;

final class AntCameraManager$1 implements Camera.ShutterCallback {
    final AntCameraManager cameraManager;
    final ACPictureCallbacks callbacks;

    AntCameraManager$1(AntCameraManager cameraManager, ACPictureCallbacks callbacks) {
        this.cameraManager = cameraManager;
        this.callbacks = callbacks;
    }

    @Override
    public final void onShutter() {
    }
}
