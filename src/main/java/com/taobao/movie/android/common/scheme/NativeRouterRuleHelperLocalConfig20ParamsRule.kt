package com.taobao.movie.android.common.scheme

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

/**
 * Shared singleton: every config that passes it in gets this same instance.
 */
object `NativeRouterRuleHelper$localConfig$20$1` : Function1<NativeRouterRuleConfig.ParamsRule, Unit> {
    // Hot-patch hook, set by the surgeon framework; calls go to the patch when it supports them
    @Transient
    private var `$surgeonFlag`: ISurgeon? = null

    /**
     * A patch that supports dispatch "1" gets this object and the rule, and both keys are then
     * left untouched.
     */
    override fun invoke(rule: NativeRouterRuleConfig.ParamsRule) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon!!.`surgeon$dispatch`("1", arrayOf<Any?>(this, rule))
            return
        }
        rule.nativeKey = "userId"
        rule.picturesKey = "venueId"
    }
}
