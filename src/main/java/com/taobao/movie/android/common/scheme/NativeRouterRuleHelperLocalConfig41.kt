/*
 * Sets the V1, inner and pictures action names on one ItemConfig in place, giving the last two the
 * same value, unless a surgeon hook accepts the call.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import kotlin.jvm.internal.Lambda

object `NativeRouterRuleHelper$localConfig$41` : Lambda<Unit>(1), (NativeRouterRuleConfig.ItemConfig) -> Unit {

    // Hot-patch hook, assigned by the surgeon runtime
    @Transient
    private var `$surgeonFlag`: ISurgeon? = null

    override operator fun invoke(config: NativeRouterRuleConfig.ItemConfig) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon!!.`surgeon$dispatch`("1", arrayOf<Any>(this, config))
            return
        }
        // inActionDmV1 takes a name separate from the one shared by the two fields that follow.
        config.inActionDmV1 = "VenueNavi"
        config.inActionDmInner = "venuemap"
        config.outActionPictures = "venuemap"
    }
}
