/*
 * Single-method callback interface that hands a MotionEvent to its implementer.
 */
package com.taobao.movie.android.sdk.infrastructure.hack;

import android.view.MotionEvent;

public interface MovieHacks$WindowCallbackProxy$OnDispatchTouchEventInvokedListener {
    void onDispatchTouchEventInvoked(MotionEvent event);
}
