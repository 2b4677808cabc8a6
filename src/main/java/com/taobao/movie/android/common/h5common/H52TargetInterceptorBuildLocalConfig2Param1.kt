/*
 * Configures one parameter rule that relates showId to showid.
 */
package com.taobao.movie.android.common.h5common

import com.alibaba.pictures.cornerstone.impl.nav.h2t.H2TRuleConfig
import unnamed.setKeys

object H52TargetInterceptorBuildLocalConfig2Param1 : (H2TRuleConfig.ParamsRule) -> Unit{
    override fun invoke(rule: H2TRuleConfig.ParamsRule) {
        with(rule){
            setKeys("rule", "showId", "showid")
            // Param2 also sets this to false for the lowercase showid rule, so both spellings
            // share this setting.
            isRequired = false
        }
    }
}
