/*
 * Defines a checked exception that reports a failed verification by logging at error level under
 * the "Validation" tag. Each constructor chains to the two-argument one, which calls super before
 * printException, so the exception is fully built when it logs. Callers may also call
 * printException directly.
 */
package com.alipay.android.app.exception;

import android.text.TextUtils;
import android.util.Log;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

/**
 * Logs its message and cause when constructed.
 */
public final class VerifyException extends Exception {

    private static final long serialVersionUID = 7405333891987087563L;

    public VerifyException() {
        this(null, null);
    }

    public VerifyException(String errorMessage) {
        this(errorMessage, null);
    }

    public VerifyException(Throwable throwable) {
        this(null, throwable);
    }

    public VerifyException(String errorMessage, Throwable Throwable) {
        super(errorMessage, Throwable);
        printException(errorMessage, Throwable);
    }

    public static void printException(String errorMessage, Throwable Throwable) {
    	H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // TextUtils.isEmpty treats null and "" alike, so a missing message produces no log line.
        if (!TextUtils.isEmpty(errorMessage))
            Log.e("Validation", "Validation--" + errorMessage);
        // A null cause skips this block. Errors raised while logging the cause are ignored.
        if (null != Throwable) {
            try {
                Log.e("Validation", "Validation--" + Throwable.getMessage());
                Throwable.printStackTrace();
            } catch (Exception e1) {
            }
        }

    }
}
