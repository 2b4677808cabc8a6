/*
 * Writes one fixed string into both inActionDmInner and outActionDMInner of the ItemConfig it
 * receives. No other field is changed.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig.ItemConfig
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

object Native2TargetInterceptorBuildLocalConfig40 : Function1<ItemConfig, Unit> {
    @Transient
    private var surgeonFlag: ISurgeon? = null

    override fun invoke(config: ItemConfig) {
        val surgeon = surgeonFlag
        // A surgeonFlag supported for "1" handles the call through surgeon$dispatch, passing this
        // and config, so config is left unchanged.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon!!.`surgeon$dispatch`("1", arrayOf(this, config))
            return
        }
    config.let {
      it.inActionDmInner = "ultron_pickup_address"
      it.outActionDMInner = "ultron_pickup_address"
    }
    }
}
