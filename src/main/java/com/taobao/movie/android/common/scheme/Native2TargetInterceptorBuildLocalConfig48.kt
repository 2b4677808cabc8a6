/*
 * Sets inActionDmV1, inActionDmInner and outActionDMInner of a passed ItemConfig. The last two
 * receive the same fixed string.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig.ItemConfig
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

object Native2TargetInterceptorBuildLocalConfig48 : Function1<ItemConfig, Unit> {
    @Transient
    private var surgeonFlag: ISurgeon? = null

    override fun invoke(config: ItemConfig) {
        val surgeon = surgeonFlag
        // When InstrumentAPI.support accepts surgeonFlag for key "1", surgeon$dispatch takes this
        // and config, and the method returns before any of the three assignments.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon!!.`surgeon$dispatch`("1", arrayOf(this, config))
            return
        }
    config.let {
      it.inActionDmV1 = "DmCommonAlbumPage"
      it.inActionDmInner = "album_common"
      it.outActionDMInner = "album_common"
    }
    }
}
