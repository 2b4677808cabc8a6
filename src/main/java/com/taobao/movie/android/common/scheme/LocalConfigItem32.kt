/*
 * Configures one N2TRuleConfig item with OrderCheckPage as the V1 in action and ultron as both the
 * inner in and out action.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

object LocalConfigItem32 : (N2TRuleConfig.ItemConfig) -> Unit {
    override fun invoke(it: N2TRuleConfig.ItemConfig) {
        // If supported, surgeonFlag handles the call with this object and the item, and the three
        // settings are skipped.
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            surgeonFlag!!.`surgeon$dispatch`("1", arrayOf<Any>(this, it))
            return
        }
        it.setInActionDmV1("OrderCheckPage")
        it.setInActionDmInner("ultron")
        it.setOutActionDMInner("ultron")
    }

    @Transient private var surgeonFlag: ISurgeon? = null
}
