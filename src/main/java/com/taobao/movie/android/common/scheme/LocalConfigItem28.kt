/*
 * Configures one N2TRuleConfig item with MyAddressListPage as the V1 in action and my_address_list
 * as both the inner in and out action.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

object LocalConfigItem28 : (N2TRuleConfig.ItemConfig) -> Unit {
    override fun invoke(it: N2TRuleConfig.ItemConfig) {
        // When supported, surgeonFlag takes this object and the item, and the settings below do
        // not run.
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            surgeonFlag!!.`surgeon$dispatch`("1", arrayOf<Any>(this, it))
            return
        }
        it.setInActionDmV1("MyAddressListPage")
        it.setInActionDmInner("my_address_list")
        it.setOutActionDMInner("my_address_list")
    }

    @Transient private var surgeonFlag: ISurgeon? = null
}
