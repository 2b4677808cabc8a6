/*
 * Logs elapsed milliseconds since a single shared start mark, using the uptime clock that includes
 * deep sleep.
 */
package com.taobao.movie.android.sdk.infrastructure.statics

import android.os.SystemClock
import com.taobao.movie.android.utils.LogUtil

class PerfTimePrinter {

    companion object {
        var tag = "PerfTimePrinter"
            private set
        var startTime = 0L
            private set

        fun markStart(label: String?) {
            startTime = SystemClock.elapsedRealtime()
            LogUtil.logDebug(tag, "$label timeStart: $startTime")
        }

        fun logTimeBetween(label: String?) {
            // Measures from the latest markStart; before any, startTime is 0, giving time since
            // boot.
            LogUtil.logDebug(tag, "$label timeBetween: ${SystemClock.elapsedRealtime() - startTime}")
        }

    }
}
