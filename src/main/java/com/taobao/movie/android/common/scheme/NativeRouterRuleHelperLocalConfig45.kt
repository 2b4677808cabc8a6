/*
 * Sets three action names on one ItemConfig, with V1 distinct and inner equal to pictures, or
 * hands the call to an accepted surgeon hook instead.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import kotlin.jvm.internal.Lambda

object `NativeRouterRuleHelper$localConfig$45` : Lambda<Unit>(1), (NativeRouterRuleConfig.ItemConfig) -> Unit {

    // Hot-patch hook, assigned by the surgeon runtime
    @Transient
    private var `$surgeonFlag`: ISurgeon? = null

    override operator fun invoke(config: NativeRouterRuleConfig.ItemConfig) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon!!.`surgeon$dispatch`("1", arrayOf<Any>(this, config))
            return
        }
        // Each assignment replaces any earlier value on the item for that field.
        config.inActionDmV1 = "DmCommonAlbumPage"
        config.inActionDmInner = "album_common"
        config.outActionPictures = "album_common"
    }
}
