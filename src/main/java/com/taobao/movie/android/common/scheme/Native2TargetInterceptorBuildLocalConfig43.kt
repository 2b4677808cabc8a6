/*
 * Writes the same fixed string into inActionDmInner and outActionDMInner of a passed ItemConfig.
 * No other field is changed.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig.ItemConfig
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

object Native2TargetInterceptorBuildLocalConfig43 : Function1<ItemConfig, Unit> {
    @Transient
    private var surgeonFlag: ISurgeon? = null

    override fun invoke(config: ItemConfig) {
        val surgeon = surgeonFlag
        // If InstrumentAPI.support accepts surgeonFlag for "1", surgeon$dispatch handles this and
        // config, and the method returns before either assignment.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon!!.`surgeon$dispatch`("1", arrayOf(this, config))
            return
        }
    config.let {
      it.inActionDmInner = "project_cert_detail"
      it.outActionDMInner = "project_cert_detail"
    }
    }
}
