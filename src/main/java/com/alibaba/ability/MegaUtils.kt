/*
 * Small helpers for reading string parameters and for running work on the Android main thread.
 */
package com.alibaba.ability

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors

object MegaUtils {

    /**
     * Returns the value's toString(), or default when params is null or the key is missing or maps
     * to null.
     */
    @JvmStatic
    fun getParam(params: Map<String, Any?>?, key: String, default: String?): String? {
        if (params != null) {
            val value = params[key]
            if (value != null) {
                return value.toString()
            }
        }

        return default
    }

    private val sMegaSchedule by lazy { Executors.newSingleThreadScheduledExecutor() }
    private val sHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * 在主线程上立即执行，否则投递到主线程Handler延迟执行
     */
    @JvmStatic
    fun runOnMain(run: Runnable, delay: Long) {
        val currentThread = Thread.currentThread()
        val looper = Looper.getMainLooper()
        // Runs inline only on the main thread with zero delay, so a delay of -1 always posts to
        // the Handler.
        if (currentThread == looper.thread && delay == 0L) {
            run.run()
            return
        }
        sHandler.postDelayed(run, delay)
    }

}
