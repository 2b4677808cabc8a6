/*
 * Builds the routing entry for the user profile page. It sets both action names, a fixed sub
 * action, and a web outUrl, then attaches UserprofileBrandIdRule so the userId value is paired
 * with brandId.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

object UserprofileItem : (NativeRouterRuleConfig.ItemConfig) -> Unit {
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
        item.inActionDmV1 = "UserprofilePage"
        item.inActionDmInner = "userprofile"
        // Every route built from this entry carries userType=4, whatever parameters arrive.
        item.inSubAction = "userType=4"
        // needCity=true is part of the fixed URL, not something derived from parameters.
        item.outUrl = "https://m.showtickets.example/shows/brand.html?needCity=true"
        item.paramsRule(UserprofileBrandIdRule)
    }

}
