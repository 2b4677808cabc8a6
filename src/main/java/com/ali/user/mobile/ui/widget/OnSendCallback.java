package com.ali.user.mobile.ui.widget;

/**
 * Asked by AUCheckCodeHorizontalView to send a check code; the page reports the outcome to the
 * given callback.
 */
public interface OnSendCallback {

    void onSend(SendResultCallback callback);
}
