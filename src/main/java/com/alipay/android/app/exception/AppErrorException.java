/*
 * Defines an exception for internal program errors that logs itself as soon as it is created.
 * Every constructor chains to the three-argument one, which passes the message and cause to
 * Exception and then calls printException. That static method can also be called without throwing.
 * It logs at error level under the "AppError" tag, and writes the class name, message and cause
 * only when each is present.
 */
package com.alipay.android.app.exception;

import android.text.TextUtils;
import android.util.Log;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

/**
 * 程序内部错误
 * 
 */
public final class AppErrorException extends Exception {
    private static final long serialVersionUID = 4918321648798599467L;

    public AppErrorException(String errorMessage) {
        this(null, errorMessage, null);
    }

    public AppErrorException(Class<?> clazz) {
        this(clazz, null, null);
    }

    public AppErrorException(Class<?> clazz, String errorMessage) {
        this(clazz, errorMessage, null);
    }

    public AppErrorException(Class<?> clazz, Throwable throwable) {
        this(clazz, null, throwable);
    }

    public AppErrorException(Class<?> clazz, String errorMessage,
            Throwable Throwable) {
        super(errorMessage, Throwable);
        printException(clazz, errorMessage, Throwable);
    }

    public static void printException(Class<?> clazz, String errorMessage,
            Throwable Throwable) {
    	H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        if (null != clazz) {
            Log.e("AppError", "AppError--" + clazz.getCanonicalName());
        }
        if (!TextUtils.isEmpty(errorMessage))
            Log.e("AppError", "AppError--" + errorMessage);

        if (null != Throwable) {
            try {
                Log.e("AppError", "AppError--" + Throwable.getMessage());
                // Any failure while logging the cause is swallowed, so building the exception
                // never throws from here.
                Throwable.printStackTrace();
            } catch (Exception e1) {
            }
        }

    }

}
