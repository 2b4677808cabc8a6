package com.velnotor.onearch.adapter.monitor

import com.alibaba.yymidservice.appmonitor.base.BaseTppAppMonitorPoint

/**
 * The alarm of a OneArch page whose data failed to load (code and message, extra entries, and
 * whether no fallback is left: finalFailure).
 */
class CMSPageMonitorPoint : BaseTppAppMonitorPoint() {

    var extra: Map<String, String>? = null
    var finalFailure: Boolean = false

    override fun getPointName(): String = "onearch_cms_page"

    override fun fillExtraData(map: HashMap<String, String>?) {
        extra?.let { map?.putAll(it) }
        map?.put("finalFailure", finalFailure.toString())
        super.fillExtraData(map)
    }

    companion object {
        @JvmStatic
        fun commitCMSPageMonitorFail(code: String?, msg: String?, extra: Map<String, String>?, finalFailure: Boolean) {
            CMSPageMonitorPoint().apply {
                this.bizCode = code
                this.bizMsg = msg
                this.extra = extra
                this.finalFailure = finalFailure
                this.resultExpected = false
            }.release()
        }
    }
}
