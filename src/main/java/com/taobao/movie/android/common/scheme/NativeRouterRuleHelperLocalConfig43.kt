/*
 * Assigns a V1 name and a shared inner/pictures name to one ItemConfig in place, unless a surgeon
 * hook that InstrumentAPI accepts runs instead.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import kotlin.jvm.internal.Lambda

object `NativeRouterRuleHelper$localConfig$43` : Lambda<Unit>(1), (NativeRouterRuleConfig.ItemConfig) -> Unit {

    // Hot-patch hook, assigned by the surgeon runtime
    @Transient
    private var `$surgeonFlag`: ISurgeon? = null

    override operator fun invoke(config: NativeRouterRuleConfig.ItemConfig) {
        // The local copy lets the non-null-asserting dispatch act on the very reference that
        // passed the support check.
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon!!.`surgeon$dispatch`("1", arrayOf<Any>(this, config))
            return
        }
        config.inActionDmV1 = "EditAddressPage"
        config.inActionDmInner = "addaddress"
        config.outActionPictures = "addaddress"
    }
}
