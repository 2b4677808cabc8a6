package com.taobao.movie.android.sdk.infrastructure.monitor

import com.alibaba.yymidservice.appmonitor.base.BaseTppAppMonitorPoint

@JvmOverloads
fun reportWithExtra(bizCode: String, bizMsg: String? = null, extra: Map<String, String>? = null) {
    val point = TPPGeneralMonitorPoint()
    point.bizCode = bizCode
    point.bizMsg = bizMsg
    // Every report sent through here is recorded as an unexpected result.
    point.setResultExpected(false)
    if (null != extra) {
        point.setExtral(extra)
    }
    // Each call builds a fresh point and releases it only after all its fields are set.
    point.release()
}

fun reportResult(bizCode: String, resultExpected: Boolean) {
    val point: BaseTppAppMonitorPoint = TPPGeneralMonitorPoint()
    point.bizCode = bizCode
    point.bizMsg = null
    point.setResultExpected(resultExpected)
    point.release()
}

/**
 * Reports an unexpected result under bizCode with the given message and no extras.
 */
fun reportError(bizCode: String, bizMsg: String?) {
    reportWithExtra(bizCode, bizMsg, null)
}

/**
 * The same report with the business code as receiver: "2300006".reportWithExtra("message").
 */
@JvmName("reportWithExtraForCode")
fun String.reportWithExtra(bizMsg: String? = null, extra: Map<String, String>? = null) {
    reportWithExtra(this, bizMsg, extra)
}
