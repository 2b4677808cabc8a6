/*
 * Fills a router rule item in place with fixed inbound action names and an outbound page URL, then
 * passes its parameter rule to NativeRouterRuleHelperLocalConfig7Params.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

object NativeRouterRuleHelperLocalConfig7 : (NativeRouterRuleConfig.ItemConfig) -> Unit {

    @Transient
    private var surgeonFlag: ISurgeon? = null

    /**
     * If support reports key "1", the call goes to surgeonFlag, and neither the fields nor the
     * params rule are set here.
     */
    override fun invoke(it: NativeRouterRuleConfig.ItemConfig) {
        val instrument = InstrumentAPI.support(surgeonFlag, "1")
        if (instrument) {
            surgeonFlag!!.`surgeon$dispatch`("1", arrayOf(this, it))
            return
        }
        it.inActionDmV1 = "RankingListPage"
        it.inActionDmInner = "ranking"
        it.outUrl = "https://m.showtime.example/shows/performlist.html"
        it.paramsRule(NativeRouterRuleHelperLocalConfig7Params)
    }

}
