/*
 * Configures one N2TRuleConfig item with ProjectPage as the V1 in action and projectdetail as both
 * the inner in and out action.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

object LocalConfigItem29 : (N2TRuleConfig.ItemConfig) -> Unit {
    override fun invoke(it: N2TRuleConfig.ItemConfig) {
        // A passing check sends this object and the item to surgeonFlag and skips the local
        // settings.
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            surgeonFlag!!.`surgeon$dispatch`("1", arrayOf<Any>(this, it))
            return
        }
        it.setInActionDmV1("ProjectPage")
        it.setInActionDmInner("projectdetail")
        it.setOutActionDMInner("projectdetail")
    }

    @Transient private var surgeonFlag: ISurgeon? = null
}
