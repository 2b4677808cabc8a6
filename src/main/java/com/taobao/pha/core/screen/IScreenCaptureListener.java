package com.taobao.pha.core.screen;

import androidx.annotation.NonNull;

/**
 * A listener to monitor screen capture events.
 */
public interface IScreenCaptureListener {

    /**
     * Notify when a screen capture is made.
     *
     * @param screenCaptureInfo The screen capture information.
     */
    void onScreenCaptured(@NonNull ScreenCaptureInfo screenCaptureInfo);
}
