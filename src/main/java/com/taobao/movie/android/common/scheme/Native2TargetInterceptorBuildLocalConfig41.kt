/*
 * Assigns the same string to inActionDmInner and outActionDMInner of a passed ItemConfig.
 * inActionDmV1 keeps whatever value it already had.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig.ItemConfig
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

object Native2TargetInterceptorBuildLocalConfig41 : Function1<ItemConfig, Unit> {
    @Transient
    private var surgeonFlag: ISurgeon? = null

    override fun invoke(config: ItemConfig) {
        val surgeon = surgeonFlag
        // If InstrumentAPI.support approves surgeonFlag for key "1", surgeon$dispatch takes this
        // and config, and the early return skips both writes.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon!!.`surgeon$dispatch`("1", arrayOf(this, config))
            return
        }
    config.let {
      it.inActionDmInner = "purchase_address_list"
      it.outActionDMInner = "purchase_address_list"
    }
    }
}
