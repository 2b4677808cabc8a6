/*
 * Supplies the parameter rule that LocalConfigItem24 passes to paramsRule, by calling the
 * setRuleKeys extension on the given ParamsRule.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import unnamed.setRuleKeys

object LocalConfigRule24 : (N2TRuleConfig.ParamsRule) -> Unit {
    override fun invoke(it: N2TRuleConfig.ParamsRule) {
        // A passing check hands this object and the rule to surgeonFlag and returns before
        // setRuleKeys.
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            surgeonFlag!!.`surgeon$dispatch`("1", arrayOf<Any>(this, it))
            return
        }
        // The first argument is the literal text $this$paramsRule because its dollars are escaped.
        // The keys userId and venueId follow it.
        it.setRuleKeys("\$this\$paramsRule", "userId", "venueId")
    }

    @Transient private var surgeonFlag: ISurgeon? = null
}
