package com.youku.arch.solid;

/**
 * Stand-in for the dynamic library service (not part of this build). The service cannot start
 * here: init reports failure at once (see SolidServer: nothing can be downloaded).
 */
public final class Solid {
    private static final Solid INSTANCE = new Solid();

    private Solid() {
    }

    public static Solid p() {
        return INSTANCE;
    }

    /** Init with the config; the callback hears whether the service started. */
    public void t(d config, OnInitFinishCallback callback) {
        if (callback != null) {
            callback.onFinish(false);
        }
    }

    /** After a successful init: starts the service's own work; none here. */
    public void v() {
    }

    public interface OnInitFinishCallback {
        void onFinish(boolean success);
    }
}
