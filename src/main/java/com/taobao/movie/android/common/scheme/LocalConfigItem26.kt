/*
 * Configures one N2TRuleConfig item that uses report as both the inner in and inner out action. It
 * sets no V1 action and no parameter rule.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

object LocalConfigItem26 : (N2TRuleConfig.ItemConfig) -> Unit {
    override fun invoke(it: N2TRuleConfig.ItemConfig) {
        // When the check passes, surgeonFlag receives this object and the item instead, and the
        // item is left unchanged here.
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            surgeonFlag!!.`surgeon$dispatch`("1", arrayOf<Any>(this, it))
            return
        }
        it.setInActionDmInner("report")
        it.setOutActionDMInner("report")
    }

    @Transient private var surgeonFlag: ISurgeon? = null
}
