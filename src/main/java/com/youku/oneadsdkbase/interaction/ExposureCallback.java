/*
 * Passes EmptyView exposure events to a ViewInteractionHandler: onShow reports the ad as shown,
 * and visibility changes do nothing.
 */
package com.youku.oneadsdkbase.interaction;

import android.view.View;

import com.youku.oneadsdkbase.expose.EmptyView;

class ExposureCallback implements EmptyView.OnCallbackListener {
    final ViewInteractionHandler handler;

    ExposureCallback(ViewInteractionHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onShow(View view) {
        // A static method is called, with the stored handler passed in explicitly.
        ViewInteractionHandler.notifyAdShown(handler);
    }

    @Override
    public void onVisibleChange(View view) {
    }
}
