/*
 * Fills inActionDmInner and outActionPictures of one ItemConfig with a single shared name, and
 * skips these writes when a surgeon hook is accepted.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import kotlin.jvm.internal.Lambda

object `NativeRouterRuleHelper$localConfig$40` : Lambda<Unit>(1), (NativeRouterRuleConfig.ItemConfig) -> Unit {

    // Hot-patch hook, assigned by the surgeon runtime
    @Transient
    private var `$surgeonFlag`: ISurgeon? = null

    override operator fun invoke(config: NativeRouterRuleConfig.ItemConfig) {
        val surgeon = `$surgeonFlag`
        // The arguments array puts this object first and the item second, and the hook receives
        // them in that order.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon!!.`surgeon$dispatch`("1", arrayOf<Any>(this, config))
            return
        }
        config.inActionDmInner = "project_cert_detail"
        config.outActionPictures = "project_cert_detail"
    }
}
