/*
 * Top-level helpers that each build one TPPGeneralMonitorPoint, set its business code, message and
 * result flag, and report it at once via release().
 */
@file:JvmName("TPPGeneralMonitorPointKt")

package com.taobao.movie.android.sdk.infrastructure.monitor

import com.alibaba.yymidservice.appmonitor.base.BaseTppAppMonitorPoint

/**
 * 上报通用（TPP）埋点：设置业务码与结果后立即执行 release() 进行上报
 */
fun reportResult(bizCode: String, resultExpected: Boolean) {
    TPPGeneralMonitorPoint().apply {
        this.bizCode = bizCode
        this.bizMsg = null
        this.resultExpected = resultExpected
    }.release()
}

/**
 * Always reports resultExpected = false, so reportCode and reportCodeMessage also report
 * unexpected results.
 */
fun reportDetail(bizCode: String, bizMsg: String? = null, extra: Map<String, String>? = null) {
    TPPGeneralMonitorPoint().apply {
        this.bizCode = bizCode
        this.bizMsg = bizMsg
        this.resultExpected = false
    }.also {
        // A null extra leaves extral as constructed.
        if (extra != null) it.extral = extra
    }.release()
}

fun reportCode(bizCode: String) {
    reportDetail(bizCode)
}

fun reportCodeMessage(bizCode: String, bizMsg: String?) {
    reportDetail(bizCode, bizMsg)
}
