/*
 * Supplies one route parameter rule that binds orderId to orderId, keeping the parameter name
 * unchanged through ParamsRuleBinder.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import unnamed.ParamsRuleBinder

object HNOrderDetailOrderIdRule :
    (NativeRouterRuleConfig.ParamsRule) -> Unit {
    @Transient
    private var `$surgeonFlag`: ISurgeon? = null

    override fun invoke(rule: NativeRouterRuleConfig.ParamsRule) {
        val surgeon = `$surgeonFlag`
        // When the surgeon is accepted for id "1", the call is dispatched to it and the binding is
        // skipped.
        if (InstrumentAPI.support(
                surgeon,
                "1"
            )
        ) {
            surgeon?.`surgeon$dispatch`("1", arrayOf(this, rule))
            return
        }
        ParamsRuleBinder.bindTo(rule, "\$this\$paramsRule", "orderId", "orderId")
    }

}
