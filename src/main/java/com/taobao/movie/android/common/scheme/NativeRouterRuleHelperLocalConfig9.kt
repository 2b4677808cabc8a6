/*
 * Fills a router rule item in place with inbound action names and an outbound page URL, then lets
 * NativeRouterRuleHelperLocalConfig9Params configure its parameter rule.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

object NativeRouterRuleHelperLocalConfig9 : (NativeRouterRuleConfig.ItemConfig) -> Unit {

    @Transient
    private var surgeonFlag: ISurgeon? = null

    override fun invoke(it: NativeRouterRuleConfig.ItemConfig) {
        val instrument = InstrumentAPI.support(surgeonFlag, "1")
        if (instrument) {
            surgeonFlag!!.`surgeon$dispatch`("1", arrayOf(this, it))
            return
        }
        it.inActionDmV1 = "BroadcastListPage"
        it.inActionDmInner = "grab"
        // The needCity query is part of this fixed string, not something the params rule produces.
        it.outUrl = "https://m.showtime.example/shows/broadlist.html?needCity=true"
        it.paramsRule(NativeRouterRuleHelperLocalConfig9Params)
    }

}
