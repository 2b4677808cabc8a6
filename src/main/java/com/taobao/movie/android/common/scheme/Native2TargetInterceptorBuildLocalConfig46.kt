/*
 * Writes three fixed strings into a passed ItemConfig. inActionDmInner and outActionDMInner hold
 * the same value, and inActionDmV1 holds a different one.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig.ItemConfig
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

object Native2TargetInterceptorBuildLocalConfig46 : Function1<ItemConfig, Unit> {
    @Transient
    private var surgeonFlag: ISurgeon? = null

    override fun invoke(config: ItemConfig) {
        val surgeon = surgeonFlag
        // If surgeonFlag is supported for key "1", the call goes to surgeon$dispatch along with
        // this and config, and the early return leaves config unchanged.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon!!.`surgeon$dispatch`("1", arrayOf(this, config))
            return
        }
    config.let {
      it.inActionDmV1 = "EditAddressPage"
      it.inActionDmInner = "addaddress"
      it.outActionDMInner = "addaddress"
    }
    }
}
