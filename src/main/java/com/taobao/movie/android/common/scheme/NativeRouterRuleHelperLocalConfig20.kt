/*
 * Fills one router rule item with fixed action names and a nested params rule; a hot-patch, if
 * present, can take over the whole call.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

object `NativeRouterRuleHelper$localConfig$20` : Function1<NativeRouterRuleConfig.ItemConfig, Unit> {
    // Hot-patch hook, set by the surgeon framework; calls go to the patch when it supports them
    @Transient
    private var `$surgeonFlag`: ISurgeon? = null

    override fun invoke(config: NativeRouterRuleConfig.ItemConfig) {
        val surgeon = `$surgeonFlag`
        // A supported patch gets this object and the config, and none of the fields below are then
        // set.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon!!.`surgeon$dispatch`("1", arrayOf<Any?>(this, config))
            return
        }
        config.inActionDmV1 = "UserprofilePage"
        config.inActionDmInner = "userprofile"
        config.inSubAction = "userType=3"
        config.outActionPictures = "venue_detail"
        config.paramsRule(`NativeRouterRuleHelper$localConfig$20$1`)
    }
}
