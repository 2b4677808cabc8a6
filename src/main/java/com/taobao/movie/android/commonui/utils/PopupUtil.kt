/*
 * Thread check for dialog show/dismiss calls, judged by the current thread's name being "main".
 * Off that thread it logs an error and reports event "2300003" with the receiver's class name and
 * a stack trace. In debuggable builds it then throws.
 */
package com.taobao.movie.android.commonui.utils

import android.util.Log
import com.alibaba.pictures.cornerstone.Cornerstone
import com.taobao.movie.android.sdk.infrastructure.monitor.reportWithExtra

/**
 * 检查是否在主线程
 */
fun Any.checkMainThread() {
    if (Thread.currentThread().name == "main") {
        Cornerstone.logProxy().d("Popup", "show/dismiss on main:${this::class.java.simpleName}")
    } else {
        Cornerstone.logProxy().e("Popup", "show/dismiss on other:${this::class.java.simpleName}")
        // Built in every build so its stack trace can be reported; it is thrown only when
        // debuggable.
        val exception = RuntimeException("show/dismiss dialog on other:${this::class.java.simpleName}")
        reportWithExtra("2300003", this::class.java.simpleName, mutableMapOf("stacktrace" to Log.getStackTraceString(exception)))
        if (Cornerstone.getAppInfoProxy().debugable()) {
            throw exception
        }
    }
}
