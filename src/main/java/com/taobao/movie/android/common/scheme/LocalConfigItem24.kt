/*
 * Configures one N2TRuleConfig item. The in side sets a V1 action, an inner action and the
 * sub-action userType=3, and the out side sets an inner action of venue_detail. The parameter keys
 * come from LocalConfigRule24.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

object LocalConfigItem24 : (N2TRuleConfig.ItemConfig) -> Unit {
    override fun invoke(it: N2TRuleConfig.ItemConfig) {
        // A passing check forwards this object and the item to surgeonFlag and returns before any
        // setter runs.
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            surgeonFlag!!.`surgeon$dispatch`("1", arrayOf<Any>(this, it))
            return
        }
        it.setInActionDmV1("UserprofilePage")
        it.setInActionDmInner("userprofile")
        it.setInSubAction("userType=3")
        it.setOutActionDMInner("venue_detail")
        it.paramsRule(LocalConfigRule24)
    }

    @Transient private var surgeonFlag: ISurgeon? = null
}
