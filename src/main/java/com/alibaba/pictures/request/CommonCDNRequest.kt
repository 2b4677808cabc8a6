/*
 * Uses the same label scheme as BaseHttpRequest but with a CDN-degrade label. This class keeps its
 * own private hook and does not call super, so the parent's hook never decides this label.
 */
package com.alibaba.pictures.request

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

open class CommonCDNRequest<BizResponse> : BaseHttpRequest<BizResponse>() {

    override fun markRequestLabel(): String {
        //标记触达的label
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "1")) {
            return surgeon!!.`surgeon$dispatch`("1", arrayOf<Any?>(this)) as String
        }
        return "tpp_mtop_cdn_degrade"
    }

    companion object {
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }
}
