/*
 * Gives DoloresRequest subclasses a default request label and an open tag; the companion's surgeon
 * hook supplies the label instead when it supports key "1".
 */
package com.alibaba.pictures.request

import com.alibaba.pictures.dolores.request.DoloresRequest
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import kotlin.jvm.JvmField

open class BaseHttpRequest<BizResponse> : DoloresRequest<BizResponse> {

    @JvmField
    var tag: String? = null

    override fun markRequestLabel(): String {
        //标记触达的label
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "1")) {
            return surgeon!!.`surgeon$dispatch`("1", arrayOf<Any?>(this)) as String
        }
        // Default label; CommonCDNRequest overrides this method with its own label.
        return "tpp"
    }

    companion object {
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }
}
