package com.youku.arch.v3.util

import android.os.SystemClock
import android.util.Log
import java.util.concurrent.ConcurrentHashMap

/**
 * Times named stretches of work: the end mark logs the time since the start mark.
 */
object PerformanceLogUtil {

    private const val TAG = "PerformanceLog"
    private val starts = ConcurrentHashMap<String, Long>()

    @JvmStatic
    fun markStartPoint(name: String) {
        starts[name] = SystemClock.elapsedRealtime()
    }

    @JvmStatic
    fun markEndPoint(name: String) {
        val start = starts.remove(name) ?: return
        Log.d(TAG, "$name cost ${SystemClock.elapsedRealtime() - start}ms")
    }
}
