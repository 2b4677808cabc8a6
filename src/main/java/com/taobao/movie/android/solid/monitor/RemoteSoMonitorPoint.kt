/*
 * Sends one-shot monitor points: reportError builds a bizCode by prefixing errCode and carries
 * message, errCode and extra, while reportResult sends a fixed bizCode with extra and an
 * expected-result flag. Each instance is filled in apply and released at once.
 */
package com.taobao.movie.android.solid.monitor

import com.alibaba.yymidservice.appmonitor.base.MonitorKeyMark
import com.taobao.movie.android.sdk.infrastructure.monitor.TPPGeneralMonitorPoint

class RemoteSoMonitorPoint: TPPGeneralMonitorPoint(){
    companion object {
        fun reportError(errCode:String?,message:String?,extra:Map<String?, String?>?){
            RemoteSoMonitorPoint().apply {
                // A null errCode is rendered by the string template as the literal text null after
                // the prefix.
                bizCode = "19610000$errCode"
                bizMsg =message
                this.errCode = errCode
                this.extra = extra
            }.release()
        }

        fun reportResult(extra:Map<String?, String?>?,resultExpected:Boolean){
            RemoteSoMonitorPoint().apply {
                bizCode = "1960000"
                this.extra = extra
                setResultExpected(resultExpected)
            }.release()
        }
    }

    @MonitorKeyMark
    var errCode: String? = null

    var extra: Map<String?, String?>? = null
}
