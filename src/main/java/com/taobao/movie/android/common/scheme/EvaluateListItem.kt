/*
 * Builds the routing entry for the evaluate list page. It sets the action names and the web
 * outUrl, then attaches eight parameter rules. A surgeon hook that InstrumentAPI accepts for id
 * "1" replaces all of this setup.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

object EvaluateListItem : (NativeRouterRuleConfig.ItemConfig) -> Unit {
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
        // Both action names are set, so this page can be reached under either naming.
        item.inActionDmV1 = "EvaluateList"
        item.inActionDmInner = "evaluate_list"
        item.outUrl = "https://m.showtickets.example/shows/pages/all-comments.html"
        // Rules are attached one call at a time in this fixed order. A new parameter needs its own
        // rule object and its own call added here.
        item.paramsRule(EvaluateListRule1)
        item.paramsRule(EvaluateListRule2)
        item.paramsRule(EvaluateListRule3)
        item.paramsRule(EvaluateListRule4)
        item.paramsRule(EvaluateListRule5)
        item.paramsRule(EvaluateListRule6)
        item.paramsRule(EvaluateListRule7)
        item.paramsRule(EvaluateListTagTypeRule)
    }

}
