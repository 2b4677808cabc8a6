package com.taobao.movie.android.common.scheme

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

object `NativeRouterRuleHelper$localConfig$29` : Function1<NativeRouterRuleConfig.ItemConfig, Unit> {
    // Hot-patch hook, set by the surgeon framework; calls go to the patch when it supports them
    @Transient
    private var `$surgeonFlag`: ISurgeon? = null

    /**
     * When the patch supports dispatch "1", it gets this object and the config and the assignments
     * are skipped.
     */
    override fun invoke(config: NativeRouterRuleConfig.ItemConfig) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon!!.`surgeon$dispatch`("1", arrayOf<Any?>(this, config))
            return
        }
        config.inActionDmV1 = "OrderModifyAddressPage"
        config.inActionDmInner = "order_modify_address"
        // Inner and pictures actions share one name; outActionTpp and inSubAction are not touched
        // here.
        config.outActionPictures = "order_modify_address"
    }
}
