package com.velnotor.onearch.adapter.monitor

import com.alibaba.yymidservice.appmonitor.base.BaseTppAppMonitorPoint

/**
 * The alarm of a OneArch list that failed to lay out or draw its rows (code and message of the
 * fault, with any extra entries).
 */
class CMSRenderMonitorPoint : BaseTppAppMonitorPoint() {

    var extra: Map<String, String>? = null

    override fun getPointName(): String = "onearch_cms_render"

    override fun fillExtraData(map: HashMap<String, String>?) {
        extra?.let { map?.putAll(it) }
        super.fillExtraData(map)
    }

    companion object {
        @JvmStatic
        fun commitCMSRenderMonitorFail(code: String?, msg: String?, extra: Map<String, String>?) {
            CMSRenderMonitorPoint().apply {
                this.bizCode = code
                this.bizMsg = msg
                this.extra = extra
                this.resultExpected = false
            }.release()
        }
    }
}
