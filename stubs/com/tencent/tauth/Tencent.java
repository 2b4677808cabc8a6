// Stand-in for the QQ connect SDK (no package registry serves it): QQ is not installed; every share or sign-in call reports an error and nothing is sent.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class Tencent {
    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context, String fileProviderAuthority) {
        return new Tencent(appId);
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    private static void notInstalled(IUiListener listener) {
        if (listener != null) {
            listener.onError(new UiError(-6, "QQ is not installed", null));
        }
    }

    /** Share to QQ. */
    public void a(Activity activity, Bundle params, IUiListener listener) {
        notInstalled(listener);
    }

    /** Share to QZone. */
    public void b(Activity activity, Bundle params, IUiListener listener) {
        notInstalled(listener);
    }

    /** Publish to QZone. */
    public void c(Activity activity, Bundle params, IUiListener listener) {
        notInstalled(listener);
    }
}
