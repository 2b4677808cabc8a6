/*
 * Assigns the same fixed string to inActionDmInner and outActionDMInner of the ItemConfig it is
 * invoked with, and changes no other field.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig.ItemConfig
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

object Native2TargetInterceptorBuildLocalConfig38 : Function1<ItemConfig, Unit> {
    @Transient
    private var surgeonFlag: ISurgeon? = null

    override fun invoke(config: ItemConfig) {
        val surgeon = surgeonFlag
        // When InstrumentAPI.support approves surgeonFlag for "1", surgeon$dispatch handles the
        // call instead, and config is returned to the caller unchanged.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon!!.`surgeon$dispatch`("1", arrayOf(this, config))
            return
        }
    config.let {
      it.inActionDmInner = "ultron_delivery_list"
      it.outActionDMInner = "ultron_delivery_list"
    }
    }
}
