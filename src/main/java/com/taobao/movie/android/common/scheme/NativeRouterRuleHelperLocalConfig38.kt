/*
 * Assigns the same name to inActionDmInner and outActionPictures of a given ItemConfig, unless
 * dispatch to a supported surgeon hook runs instead.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import kotlin.jvm.internal.Lambda

object `NativeRouterRuleHelper$localConfig$38` : Lambda<Unit>(1), (NativeRouterRuleConfig.ItemConfig) -> Unit {

    // Hot-patch hook, assigned by the surgeon runtime
    @Transient
    private var `$surgeonFlag`: ISurgeon? = null

    override operator fun invoke(config: NativeRouterRuleConfig.ItemConfig) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon!!.`surgeon$dispatch`("1", arrayOf<Any>(this, config))
            // Returning here keeps the hook's handling and the local writes from both happening on
            // one call.
            return
        }
        config.inActionDmInner = "purchase_address_list"
        config.outActionPictures = "purchase_address_list"
    }
}
