/*
 * Supplies the parameter rule that LocalConfigItem23 passes to paramsRule, by calling the
 * setRuleKeys extension on the given ParamsRule.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import unnamed.setRuleKeys

object LocalConfigRule23 : (N2TRuleConfig.ParamsRule) -> Unit {
    override fun invoke(it: N2TRuleConfig.ParamsRule) {
        // When supported, surgeonFlag receives this object and the rule, and no keys are set here.
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            surgeonFlag!!.`surgeon$dispatch`("1", arrayOf<Any>(this, it))
            return
        }
        // The escaped dollar signs make the first argument the literal text $this$paramsRule
        // rather than a template. The keys artisteId and filmArtisteId follow it.
        it.setRuleKeys("\$this\$paramsRule", "artisteId", "filmArtisteId")
    }

    @Transient private var surgeonFlag: ISurgeon? = null
}
