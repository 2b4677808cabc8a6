/*
 * Configures one N2TRuleConfig item with OrderModifyAddressPage as the V1 in action and
 * order_modify_address as both the inner in and out action.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

object LocalConfigItem33 : (N2TRuleConfig.ItemConfig) -> Unit {
    override fun invoke(it: N2TRuleConfig.ItemConfig) {
        // When this check passes, the call goes to surgeonFlag and the early return stops the
        // settings below.
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            surgeonFlag!!.`surgeon$dispatch`("1", arrayOf<Any>(this, it))
            return
        }
        it.setInActionDmV1("OrderModifyAddressPage")
        it.setInActionDmInner("order_modify_address")
        it.setOutActionDMInner("order_modify_address")
    }

    @Transient private var surgeonFlag: ISurgeon? = null
}
