/*
 * Receives the response of a page refresh request, digs the JSON object for one page section out
 * of the response and forwards it to the stored PageRefreshCallBack.
 */
package com.velnotor.onearch.adapter

import com.alibaba.fastjson.JSONObject
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.youku.arch.v3.io.Callback
import com.youku.arch.v3.io.IResponse

internal class PageInfoResponseCallback(private val pageSection: String,
                                        private val callBack: PageRefreshCallBack) : Callback {

    companion object {
        @JvmStatic @Transient private var surgeonFlag: ISurgeon? = null
    }

    override fun onResponse(response: IResponse) {
        // Hot-patch hook: a registered patch replaces this method
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            surgeonFlag!!.`surgeon$dispatch`("1", arrayOf(this, response))
            return
        }

        // A null body or an absent key at any level makes the safe-call chain yield null, and then
        // callBack is not called at all.
        val jsonObject: JSONObject? = response.jsonObject
        // The section payload sits under data.data.<pageSection>
        jsonObject?.getJSONObject("data")?.getJSONObject("data")?.getJSONObject(pageSection)?.let {
            callBack.onCallBack(it)
        }
    }
}
