package com.alipay.mobile.beehive.utils.floating;

import android.view.View;

/**
 * Hears what happens to a floating player window. The floating services call every method; the
 * ones a caller need not handle do nothing by default.
 */
public interface OnFloatingStateChangedListener {
    void onVisibilityChanged(boolean isVisible);

    void onFloatingRemoved(View view, FloatingParams.RemovedReason reason);

    void onUserAction(FloatingParams.UserAction userAction);

    void onFloatingReset();

    void onDraggingChanged(boolean isInDraggingMode);

    /** The app went to the background (true) or came back (false). */
    default void onBackgroundStateChanged(boolean isBackground) {
    }

    /** The floating view switched between window mode (true) and in-page mode (false). */
    default void onWindowModeChanged(boolean isWindowMode) {
    }

    /** Called after the floating window has been detached. */
    default void onRemoveFinished() {
    }

    /** Called before the floating view is taken out of its parent. */
    default void onBeforeRemove(View view, FloatingParams.RemovedReason reason) {
    }

    /** Called after the floating view has been taken out of its parent. */
    default void onRemoved() {
    }
}
