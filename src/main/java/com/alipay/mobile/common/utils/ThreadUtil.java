/*
 * Reports whether the calling thread is running the Android main looper.
 */
package com.alipay.mobile.common.utils;

import android.os.Looper;

public class ThreadUtil {

    public static boolean checkMainThread() {
        return (Looper.myLooper() != null) && (Looper.myLooper() == Looper.getMainLooper());
    }
}
