/*
 * Sets inActionDmInner and outActionTpp of a passed ItemConfig to two different strings.
 * outActionDMInner is not assigned here.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig.ItemConfig
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

object Native2TargetInterceptorBuildLocalConfig4 : Function1<ItemConfig, Unit> {
    @Transient
    private var surgeonFlag: ISurgeon? = null

    override fun invoke(config: ItemConfig) {
        val surgeon = surgeonFlag
        // When InstrumentAPI.support accepts surgeonFlag for "1", surgeon$dispatch receives this
        // and config, and the method returns before either assignment.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon!!.`surgeon$dispatch`("1", arrayOf(this, config))
            return
        }
    config.let {
      it.inActionDmInner = "image_browse"
      it.outActionTpp = "imageViewer"
    }
    }
}
