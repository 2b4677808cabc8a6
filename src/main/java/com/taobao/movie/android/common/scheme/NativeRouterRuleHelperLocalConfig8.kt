/*
 * Fills a router rule item in place with fixed inbound action names and an outbound page URL; no
 * parameter rule is attached.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

object NativeRouterRuleHelperLocalConfig8 : (NativeRouterRuleConfig.ItemConfig) -> Unit {

    @Transient
    private var surgeonFlag: ISurgeon? = null

    /**
     * If support reports key "1", surgeonFlag receives this object and the item, and nothing is
     * assigned here.
     */
    override fun invoke(it: NativeRouterRuleConfig.ItemConfig) {
        val instrument = InstrumentAPI.support(surgeonFlag, "1")
        if (instrument) {
            surgeonFlag!!.`surgeon$dispatch`("1", arrayOf(this, it))
            return
        }
        it.inActionDmV1 = "RankSquare"
        it.inActionDmInner = "rank_square"
        it.outUrl = "https://m.showtime.example/shows/broadsquare.html"
    }

}
