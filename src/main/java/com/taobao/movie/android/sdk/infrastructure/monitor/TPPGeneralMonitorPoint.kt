package com.taobao.movie.android.sdk.infrastructure.monitor

import com.alibaba.yymidservice.appmonitor.base.BaseTppAppMonitorPoint

@JvmOverloads
fun reportWithExtra(bizCode: String, bizMsg: String? = null, extra: Map<String, String>? = null) {
    val point: BaseTppAppMonitorPoint = TPPGeneralMonitorPoint()
    point.setBizCode(bizCode)
    point.setBizMsg(bizMsg)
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
    point.setBizCode(bizCode)
    point.setBizMsg(null)
    point.setResultExpected(resultExpected)
    point.release()
}
