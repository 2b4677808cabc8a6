/*
 * Sets three routing names on one NativeRouterRuleConfig.ItemConfig in place, unless a surgeon
 * hook accepts the call first.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import kotlin.jvm.internal.Lambda

object `NativeRouterRuleHelper$localConfig$32` : Lambda<Unit>(1), (NativeRouterRuleConfig.ItemConfig) -> Unit {

    // Hot-patch hook, assigned by the surgeon runtime
    @Transient
    private var `$surgeonFlag`: ISurgeon? = null

    override operator fun invoke(config: NativeRouterRuleConfig.ItemConfig) {
        val surgeon = `$surgeonFlag`
        // When the hook is accepted, dispatch receives this object and the item, and none of the
        // fields below is written.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon!!.`surgeon$dispatch`("1", arrayOf<Any>(this, config))
            return
        }
        config.inActionDmV1 = "SearchMainPage"
        config.inActionDmInner = "home_search"
        config.outActionPictures = "home_search"
    }
}
