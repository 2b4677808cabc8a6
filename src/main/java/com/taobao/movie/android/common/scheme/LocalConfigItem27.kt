/*
 * Configures one N2TRuleConfig item with CustomersPage as the V1 in action and customers as both
 * the inner in and out action.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

object LocalConfigItem27 : (N2TRuleConfig.ItemConfig) -> Unit {
    override fun invoke(it: N2TRuleConfig.ItemConfig) {
        // A passing check hands the call to surgeonFlag and returns before the three setters.
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            surgeonFlag!!.`surgeon$dispatch`("1", arrayOf<Any>(this, it))
            return
        }
        it.setInActionDmV1("CustomersPage")
        it.setInActionDmInner("customers")
        it.setOutActionDMInner("customers")
    }

    /**
     * Private and transient, and read only by the check and dispatch in invoke.
     */
    @Transient private var surgeonFlag: ISurgeon? = null
}
