/*
 * Configures one N2TRuleConfig item with the same V1 and inner in actions as LocalConfigItem24.
 * Its out action is the Tpp value homepage, and it sets no sub-action or parameter rule.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

object LocalConfigItem25 : (N2TRuleConfig.ItemConfig) -> Unit {
    override fun invoke(it: N2TRuleConfig.ItemConfig) {
        // If supported, the call is dispatched to surgeonFlag and these settings are skipped.
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            surgeonFlag!!.`surgeon$dispatch`("1", arrayOf<Any>(this, it))
            return
        }
        it.setInActionDmV1("UserprofilePage")
        it.setInActionDmInner("userprofile")
        it.setOutActionTpp("homepage")
    }

    @Transient private var surgeonFlag: ISurgeon? = null
}
