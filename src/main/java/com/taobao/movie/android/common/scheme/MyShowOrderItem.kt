/*
 * Builds the routing entry for the show order list. Unlike the other item configs, it sets only
 * inActionDmInner and outUrl, with no inActionDmV1 and no parameter rules.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

object MyShowOrderItem : (NativeRouterRuleConfig.ItemConfig) -> Unit {
    @Transient
    private var `$surgeonFlag`: ISurgeon? = null

    override fun invoke(item: NativeRouterRuleConfig.ItemConfig) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(
                surgeon,
                "1"
            )
        ) {
            surgeon?.`surgeon$dispatch`("1", arrayOf(this, item))
            return
        }
        item.inActionDmInner = "my_showorder"
        // The query values pullRefresh=YES and type=show are fixed in the URL rather than taken
        // from incoming parameters.
        item.outUrl = "https://m.showtickets.example/shows/orders.html?pullRefresh=YES&type=show"
    }

}
