/*
 * Configures a native router params rule: applied to a rule, it hands the call to a hotpatch hook
 * if one supports it, otherwise it marks the rule as not required.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import unnamed.ParamIntrinsics

object NativeRouterRuleHelperLocalConfig6Rule : (NativeRouterRuleConfig.ParamsRule) -> Unit {
    // Hotpatch hook; when it supports this method the call is handed to it
    @Transient
    private var `$surgeonFlag`: ISurgeon? = null

    override fun invoke(rule: NativeRouterRuleConfig.ParamsRule) {
        val iSurgeon = `$surgeonFlag`
        // Key "1" selects this invoke; the hook gets this object and the rule, and the local body
        // is skipped.
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon!!.`surgeon$dispatch`("1", arrayOf<Any?>(this, rule))
            return
        }
        ParamIntrinsics.checkAndInit(rule, "\$this\$paramsRule", "rankId", "id")
        rule.required = false
    }
}
