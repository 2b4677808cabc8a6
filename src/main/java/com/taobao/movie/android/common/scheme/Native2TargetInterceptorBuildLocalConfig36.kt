/*
 * Writes fixed strings into three fields of a passed ItemConfig. inActionDmInner and
 * outActionDMInner get the same value.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig.ItemConfig
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

object Native2TargetInterceptorBuildLocalConfig36 : Function1<ItemConfig, Unit> {
    @Transient
    private var surgeonFlag: ISurgeon? = null

    override fun invoke(config: ItemConfig) {
        val surgeon = surgeonFlag
        // If surgeonFlag is supported for "1", surgeon$dispatch handles the call with this object
        // and config, and the method returns before any assignment.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon!!.`surgeon$dispatch`("1", arrayOf(this, config))
            return
        }
    config.let {
      it.inActionDmV1 = "skuPage"
      it.inActionDmInner = "sku"
      it.outActionDMInner = "sku"
    }
    }
}
