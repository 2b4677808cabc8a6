/*
 * Fills three fields of a passed ItemConfig. inActionDmV1 gets its own string, while
 * inActionDmInner and outActionDMInner share another.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig.ItemConfig
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

object Native2TargetInterceptorBuildLocalConfig44 : Function1<ItemConfig, Unit> {
    @Transient
    private var surgeonFlag: ISurgeon? = null

    override fun invoke(config: ItemConfig) {
        val surgeon = surgeonFlag
        // A surgeonFlag supported for key "1" takes the call through surgeon$dispatch with this
        // and config, and all three writes are skipped.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon!!.`surgeon$dispatch`("1", arrayOf(this, config))
            return
        }
    config.let {
      it.inActionDmV1 = "VenueNavi"
      it.inActionDmInner = "venuemap"
      it.outActionDMInner = "venuemap"
    }
    }
}
