/*
 * Fills a router rule item in place with fixed inbound action names and an outbound action name;
 * fields it does not assign keep their values.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

object NativeRouterRuleHelperLocalConfig6 : (NativeRouterRuleConfig.ItemConfig) -> Unit {

    @Transient
    private var surgeonFlag: ISurgeon? = null

    /**
     * If support reports key "1", surgeonFlag handles the call and no field here is set.
     */
    override fun invoke(it: NativeRouterRuleConfig.ItemConfig) {
        val instrument = InstrumentAPI.support(surgeonFlag, "1")
        if (instrument) {
            surgeonFlag!!.`surgeon$dispatch`("1", arrayOf(this, it))
            return
        }
        it.inActionDmV1 = "MyWantSee"
        it.inActionDmInner = "my_want_see"
        it.outActionTpp = "wishlist"
    }

}
