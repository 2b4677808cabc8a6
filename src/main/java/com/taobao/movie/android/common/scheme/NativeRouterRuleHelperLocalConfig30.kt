package com.taobao.movie.android.common.scheme

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

object `NativeRouterRuleHelper$localConfig$30` : Function1<NativeRouterRuleConfig.ItemConfig, Unit> {
    // Hot-patch hook, set by the surgeon framework; calls go to the patch when it supports them
    @Transient
    private var `$surgeonFlag`: ISurgeon? = null

    /**
     * A patch supporting "1" receives this object and the config, and nothing below runs.
     */
    override fun invoke(config: NativeRouterRuleConfig.ItemConfig) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon!!.`surgeon$dispatch`("1", arrayOf<Any?>(this, config))
            return
        }
        config.inActionDmV1 = "CouponItemSearchPage"
        config.inActionDmInner = "coupon_project_search"
        // Inner and pictures actions share "coupon_project_search"; any field not set here keeps
        // whatever the config already held.
        config.outActionPictures = "coupon_project_search"
    }
}
