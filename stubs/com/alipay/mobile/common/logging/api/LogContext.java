// Stand-in for the client log SDK's context (no package registry serves it): it gives the
// application context; no user id.
package com.alipay.mobile.common.logging.api;

import android.content.Context;

public interface LogContext {
    Context getApplicationContext();

    /** No user is signed in to the log SDK here. */
    default String getUserId() {
        return null;
    }

    /** The log SDK keeps no product version here; callers fall back to the package's. */
    default String getProductVersion() {
        return null;
    }

    /** The log SDK keeps no extra business parameters here. */
    default void putBizExternParams(String key, String value) {
    }

    /** No log is written or uploaded here. */
    default void flush(String logCategory, boolean sync) {
    }

    default void uploadAfterSync(String logCategory) {
    }

    default void notifyClientEvent(String event, Object params) {
    }

    /** No logging info of a referring mini-app is kept here. */
    default android.os.Parcelable getCurrentLoggingInfo() {
        return null;
    }
}
