package com.taobao.movie.android.common.scheme

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

object `NativeRouterRuleHelper$localConfig$3` : Function1<NativeRouterRuleConfig.ItemConfig, Unit> {
    // Hot-patch hook, set by the surgeon framework; calls go to the patch when it supports them
    @Transient
    private var `$surgeonFlag`: ISurgeon? = null

    override fun invoke(config: NativeRouterRuleConfig.ItemConfig) {
        // The hook is read once so the check and the dispatch use the same value.
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon!!.`surgeon$dispatch`("1", arrayOf<Any?>(this, config))
            return
        }
        config.inActionDmInner = "image_browse"
        // Unlike most configs here, this one sets outActionTpp and leaves outActionPictures and
        // inActionDmV1 untouched.
        config.outActionTpp = "imageViewer"
    }
}
