package com.taobao.movie.android.common.scheme

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

object `NativeRouterRuleHelper$localConfig$25` : Function1<NativeRouterRuleConfig.ItemConfig, Unit> {
    // Hot-patch hook, set by the surgeon framework; calls go to the patch when it supports them
    @Transient
    private var `$surgeonFlag`: ISurgeon? = null

    /**
     * If the patch supports "1", the config returns unchanged by this code.
     */
    override fun invoke(config: NativeRouterRuleConfig.ItemConfig) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon!!.`surgeon$dispatch`("1", arrayOf<Any?>(this, config))
            return
        }
        config.inActionDmV1 = "ProjectPage"
        config.inActionDmInner = "projectdetail"
        // Inner and pictures actions share "projectdetail"; editing one does not update the other.
        config.outActionPictures = "projectdetail"
    }
}
