/*
 * Configures one N2TRuleConfig item with DMCitySelect as the V1 in action and home_cityselect as
 * the inner in action. The out side is a Tpp action, selectcity, rather than an inner one.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

object LocalConfigItem3 : (N2TRuleConfig.ItemConfig) -> Unit {
    override fun invoke(it: N2TRuleConfig.ItemConfig) {
        // If this check passes, the call is forwarded to surgeonFlag and no action is set.
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            surgeonFlag!!.`surgeon$dispatch`("1", arrayOf<Any>(this, it))
            return
        }
        it.setInActionDmV1("DMCitySelect")
        it.setInActionDmInner("home_cityselect")
        it.setOutActionTpp("selectcity")
    }

    @Transient private var surgeonFlag: ISurgeon? = null
}
