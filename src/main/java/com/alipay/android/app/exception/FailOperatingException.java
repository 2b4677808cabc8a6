/*
 * Defines an exception for failed operations that logs its message and cause at info level under
 * the "FailOperating" tag when it is constructed. All constructors chain to the two-argument one,
 * which hands both values to Exception before logging. printException is static, so it can log
 * without creating the exception.
 */
package com.alipay.android.app.exception;

import android.text.TextUtils;
import android.util.Log;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

/**
 * 
 * 操作失败
 * 
 */
public final class FailOperatingException extends Exception {

    private static final long serialVersionUID = 5908800852030168641L;

    public FailOperatingException() {
        this(null, null);
    }

    public FailOperatingException(String errorMessage) {
        this(errorMessage, null);
    }

    public FailOperatingException(Throwable throwable) {
        this(null, throwable);
    }

    public FailOperatingException(String errorMessage, Throwable Throwable) {
        super(errorMessage, Throwable);
        printException(errorMessage, Throwable);
    }

    public static void printException(String errorMessage, Throwable Throwable) {
    	H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // A null or empty message is skipped, so the no-argument constructor logs nothing here.
        if (!TextUtils.isEmpty(errorMessage))
            Log.i("FailOperating", "FailOperating--" + errorMessage);
        if (null != Throwable) {
            try {
                Log.i("FailOperating", "FailOperating--" + Throwable.getMessage());
                Throwable.printStackTrace();
            } catch (Exception e1) {
            }
        }

    }
}
