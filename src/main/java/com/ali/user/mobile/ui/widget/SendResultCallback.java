package com.ali.user.mobile.ui.widget;

/**
 * Told how a check-code send ended (AUCheckCodeHorizontalView starts its resend timer on success
 * and enables the send button again on failure).
 */
public interface SendResultCallback {

    void onSuccess();

    void onFail();
}
