/*
 * Sets three fields of a passed ItemConfig to fixed strings when invoked as a one-argument
 * function, unless surgeonFlag takes the call first.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig.ItemConfig
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

object Native2TargetInterceptorBuildLocalConfig35 : Function1<ItemConfig, Unit> {
    @Transient
    private var surgeonFlag: ISurgeon? = null

    override fun invoke(config: ItemConfig) {
        val surgeon = surgeonFlag
        // If InstrumentAPI.support accepts surgeonFlag for key "1", the call goes to
        // surgeon$dispatch with this and config, and no field is written.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon!!.`surgeon$dispatch`("1", arrayOf(this, config))
            return
        }
    config.let {
      it.inActionDmV1 = "SearchMainPage"
      it.inActionDmInner = "home_search"
      it.outActionDMInner = "home_search"
    }
    }
}
