/*
 * Copies nullable page-state values onto the same CorePageStateMonitor and returns it for
 * chaining, replacing missing values with defaults.
 */
package com.taobao.movie.android.sdk.infrastructure.monitor.business

fun CorePageStateMonitor.applyPageState(bizScene: String?, bizCode: String?, bizMsg: String?, pageSpm: String?, pageName: String?): CorePageStateMonitor {
    return apply {
        this.bizMsg = bizMsg ?: ""
        // bizScene alone may stay null; bizMsg defaults to empty, other fields to "unknown".
        this.bizScene = bizScene
        this.bizCode = bizCode ?: "unknown"
        this.pageName = pageName ?: "unknown"
        this.pageSpm = pageSpm ?: "unknown"
    }
}
