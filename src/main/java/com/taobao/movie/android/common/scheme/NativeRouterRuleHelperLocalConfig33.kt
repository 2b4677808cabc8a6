/*
 * Writes the sku routing names into one NativeRouterRuleConfig.ItemConfig in place, unless
 * InstrumentAPI accepts a surgeon hook, which then replaces this body.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import kotlin.jvm.internal.Lambda

object `NativeRouterRuleHelper$localConfig$33` : Lambda<Unit>(1), (NativeRouterRuleConfig.ItemConfig) -> Unit {

    // Hot-patch hook, assigned by the surgeon runtime
    @Transient
    private var `$surgeonFlag`: ISurgeon? = null

    override operator fun invoke(config: NativeRouterRuleConfig.ItemConfig) {
        // The field is read only once, so the check and the dispatch use the same hook even if the
        // field is reassigned meanwhile.
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon!!.`surgeon$dispatch`("1", arrayOf<Any>(this, config))
            return
        }
        config.inActionDmV1 = "skuPage"
        config.inActionDmInner = "sku"
        config.outActionPictures = "sku"
    }
}
