/*
 * Configures one parameter rule: ParamsRuleBinder.bind receives the rule with the names rankId and
 * id, and the rule is then marked not required.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import unnamed.ParamsRuleBinder

object NativeRouterRuleHelperLocalConfig7Params : (NativeRouterRuleConfig.ParamsRule) -> Unit {

    @Transient
    private var surgeonFlag: ISurgeon? = null

    override fun invoke(it: NativeRouterRuleConfig.ParamsRule) {
        val instrument = InstrumentAPI.support(surgeonFlag, "1")
        if (instrument) {
            surgeonFlag!!.`surgeon$dispatch`("1", arrayOf(this, it))
            return
        }
        ParamsRuleBinder.bind(it, "\$this\$paramsRule", "rankId", "id")
        // Assigned after bind, so whatever bind left in required ends up false.
        it.required = false
    }

}
