/*
 * Configures one N2TRuleConfig item with PerformCalendar as the V1 in action and
 * cms_common_second_v3 as both the inner in and out action.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

object LocalConfigItem30 : (N2TRuleConfig.ItemConfig) -> Unit {
    override fun invoke(it: N2TRuleConfig.ItemConfig) {
        // When supported, the call with this object and the item goes to surgeonFlag, and the
        // early return leaves the item untouched.
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            surgeonFlag!!.`surgeon$dispatch`("1", arrayOf<Any>(this, it))
            return
        }
        it.setInActionDmV1("PerformCalendar")
        it.setInActionDmInner("cms_common_second_v3")
        it.setOutActionDMInner("cms_common_second_v3")
    }

    @Transient private var surgeonFlag: ISurgeon? = null
}
