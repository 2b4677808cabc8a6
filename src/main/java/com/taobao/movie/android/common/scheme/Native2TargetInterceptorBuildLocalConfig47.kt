/*
 * Assigns one shared fixed string to inActionDmInner and outActionDMInner of the ItemConfig it is
 * invoked with, and leaves inActionDmV1 untouched.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig.ItemConfig
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

object Native2TargetInterceptorBuildLocalConfig47 : Function1<ItemConfig, Unit> {
    @Transient
    private var surgeonFlag: ISurgeon? = null

    override fun invoke(config: ItemConfig) {
        val surgeon = surgeonFlag
        // A supported surgeonFlag for "1" handles the call via surgeon$dispatch, so neither field
        // below is assigned.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon!!.`surgeon$dispatch`("1", arrayOf(this, config))
            return
        }
    config.let {
      it.inActionDmInner = "area_code_choose"
      it.outActionDMInner = "area_code_choose"
    }
    }
}
