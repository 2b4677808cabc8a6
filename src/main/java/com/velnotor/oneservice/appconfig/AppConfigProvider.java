package com.velnotor.oneservice.appconfig;

import android.app.Activity;

/**
 * Toasts and the top activity, as the host app gives them.
 */
public interface AppConfigProvider {

    void showToast(Activity activity, String content, int lengthType);

    Activity topActivity();
}
