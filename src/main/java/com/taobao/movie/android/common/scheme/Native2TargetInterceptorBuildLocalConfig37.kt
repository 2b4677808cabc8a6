/*
 * Sets inActionDmInner and outActionDMInner of a passed ItemConfig to one shared string.
 * inActionDmV1 and every other field keep their previous values.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig.ItemConfig
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

object Native2TargetInterceptorBuildLocalConfig37 : Function1<ItemConfig, Unit> {
    @Transient
    private var surgeonFlag: ISurgeon? = null

    override fun invoke(config: ItemConfig) {
        val surgeon = surgeonFlag
        // A supported surgeonFlag for "1" receives this and config through surgeon$dispatch, and
        // the early return skips both assignments.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon!!.`surgeon$dispatch`("1", arrayOf(this, config))
            return
        }
    config.let {
      it.inActionDmInner = "purchase_pay_success"
      it.outActionDMInner = "purchase_pay_success"
    }
    }
}
