/*
 * Supplies the parameter rule used by UserprofileItem. It pairs the key userId with brandId
 * through ParamsRuleBinder.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import unnamed.ParamsRuleBinder

object UserprofileBrandIdRule :
    (NativeRouterRuleConfig.ParamsRule) -> Unit {
    @Transient
    private var `$surgeonFlag`: ISurgeon? = null

    override fun invoke(rule: NativeRouterRuleConfig.ParamsRule) {
        val surgeon = `$surgeonFlag`
        // A surgeon that InstrumentAPI accepts for id "1" receives the call, and the return skips
        // the default binding.
        if (InstrumentAPI.support(
                surgeon,
                "1"
            )
        ) {
            surgeon?.`surgeon$dispatch`("1", arrayOf(this, rule))
            return
        }
        ParamsRuleBinder.bindTo(rule, "\$this\$paramsRule", "userId", "brandId")
    }

}
