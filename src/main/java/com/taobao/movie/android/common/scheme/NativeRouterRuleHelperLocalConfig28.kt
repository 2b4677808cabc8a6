package com.taobao.movie.android.common.scheme

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

object `NativeRouterRuleHelper$localConfig$28` : Function1<NativeRouterRuleConfig.ItemConfig, Unit> {
    // Hot-patch hook, set by the surgeon framework; calls go to the patch when it supports them
    @Transient
    private var `$surgeonFlag`: ISurgeon? = null

    /**
     * The hook is copied to a local so the support check and the dispatch see the same object.
     */
    override fun invoke(config: NativeRouterRuleConfig.ItemConfig) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon!!.`surgeon$dispatch`("1", arrayOf<Any?>(this, config))
            return
        }
        config.inActionDmV1 = "OrderCheckPage"
        config.inActionDmInner = "ultron"
        // Inner and pictures actions share "ultron"; any field not listed keeps its previous
        // value.
        config.outActionPictures = "ultron"
    }
}
