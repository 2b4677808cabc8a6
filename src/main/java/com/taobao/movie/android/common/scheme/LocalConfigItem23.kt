/*
 * Configures one N2TRuleConfig item. It sets cineastedetail as both the in and out Tpp action,
 * then passes LocalConfigRule23 to paramsRule to supply the parameter keys.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

object LocalConfigItem23 : (N2TRuleConfig.ItemConfig) -> Unit {
    override fun invoke(it: N2TRuleConfig.ItemConfig) {
        // When this check passes, the call goes to surgeonFlag with this object and the item, and
        // none of the settings below are applied.
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            surgeonFlag!!.`surgeon$dispatch`("1", arrayOf<Any>(this, it))
            return
        }
        it.setInActionTpp("cineastedetail")
        it.setOutActionTpp("cineastedetail")
        it.paramsRule(LocalConfigRule23)
    }

    @Transient private var surgeonFlag: ISurgeon? = null
}
