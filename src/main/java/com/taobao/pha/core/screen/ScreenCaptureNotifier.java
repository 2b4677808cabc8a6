package com.taobao.pha.core.screen;

import androidx.annotation.NonNull;

/**
 * Forwards captures that are not older than the controller's minimum capture time to its listeners.
 */
class ScreenCaptureNotifier implements IScreenCaptureListener {

    final ScreenCaptureController controller;

    ScreenCaptureNotifier(ScreenCaptureController controller) { this.controller = controller; }

    @Override
    public void onScreenCaptured(@NonNull ScreenCaptureInfo screenCaptureInfo) {
        // Captures stamped earlier than minCaptureTime reach no listener. An equal timestamp is
        // forwarded.
        if (screenCaptureInfo.timestamp < controller.minCaptureTime) {
            return;
        }
        for (IScreenCaptureListener listener : controller.listeners) {
            // Null entries in the listener list are skipped.
            if (null != listener) {
                listener.onScreenCaptured(screenCaptureInfo);
            }
        }
    }
}
