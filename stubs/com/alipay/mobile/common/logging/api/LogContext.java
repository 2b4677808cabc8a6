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
}
