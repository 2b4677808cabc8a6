package com.velnotor.onearch.adapter.monitor

import com.alibaba.yymidservice.appmonitor.base.BaseTppAppMonitorPoint

/**
 * The alarm of a OneArch page request that failed (api name, the answer's code and message,
 * extra entries, and whether no fallback is left: finalFailure).
 */
class CMSMtopMonitorPoint : BaseTppAppMonitorPoint() {

    var apiName: String? = null
    var extra: Map<String, String>? = null
    var finalFailure: Boolean = false

    override fun getPointName(): String = "onearch_cms_mtop"

    override fun fillExtraData(map: HashMap<String, String>?) {
        extra?.let { map?.putAll(it) }
        apiName?.let { map?.put("apiName", it) }
        map?.put("finalFailure", finalFailure.toString())
        super.fillExtraData(map)
    }

    companion object {
        @JvmStatic
        fun commitCMSMtopMonitorFail(apiName: String?, retCode: String?, retMsg: String?, extra: Map<String, String>?, finalFailure: Boolean) {
            CMSMtopMonitorPoint().apply {
                this.apiName = apiName
                this.bizCode = retCode
                this.bizMsg = retMsg
                this.extra = extra
                this.finalFailure = finalFailure
                this.resultExpected = false
            }.release()
        }
    }
}
