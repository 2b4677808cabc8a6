/*
 * Writes one shared string into inActionDmInner and outActionDMInner of a passed ItemConfig.
 * inActionDmV1 is not assigned.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig.ItemConfig
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

object Native2TargetInterceptorBuildLocalConfig39 : Function1<ItemConfig, Unit> {
    @Transient
    private var surgeonFlag: ISurgeon? = null

    override fun invoke(config: ItemConfig) {
        val surgeon = surgeonFlag
        // If surgeonFlag is supported for key "1", the whole call, with this and config, goes to
        // surgeon$dispatch, and neither field is written.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon!!.`surgeon$dispatch`("1", arrayOf(this, config))
            return
        }
    config.let {
      it.inActionDmInner = "ultron_code_list"
      it.outActionDMInner = "ultron_code_list"
    }
    }
}
