/*
 * Sets inActionDmV1 to one fixed string, and inActionDmInner and outActionDMInner to a second
 * shared string, on the ItemConfig passed in.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig.ItemConfig
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

object Native2TargetInterceptorBuildLocalConfig45 : Function1<ItemConfig, Unit> {
    @Transient
    private var surgeonFlag: ISurgeon? = null

    override fun invoke(config: ItemConfig) {
        val surgeon = surgeonFlag
        // When InstrumentAPI.support approves surgeonFlag for "1", surgeon$dispatch receives this
        // object and config, and the method returns before any field is written.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon!!.`surgeon$dispatch`("1", arrayOf(this, config))
            return
        }
    config.let {
      it.inActionDmV1 = "AddCustomerPage"
      it.inActionDmInner = "add_contact"
      it.outActionDMInner = "add_contact"
    }
    }
}
