/*
 * Implements every OnFloatingStateChangedListener callback as an empty no-op, so a caller can
 * subclass it and override only the floating-window events it cares about.
 */
package com.alipay.mobile.beehive.utils.floating;

import android.view.View;

/**
 * 默认的OnFloatingStateChangedListener的实现类。
 */
public class DefaultFloatingListener implements OnFloatingStateChangedListener {
    @Override
    public void onVisibilityChanged(boolean isVisible) {

    }

    @Override
    public void onFloatingRemoved(View view, FloatingParams.RemovedReason reason) {

    }

    @Override
    public void onUserAction(FloatingParams.UserAction userAction) {

    }

    @Override
    public void onFloatingReset() {

    }

    @Override
    public void onDraggingChanged(boolean isInDraggingMode) {

    }
}
