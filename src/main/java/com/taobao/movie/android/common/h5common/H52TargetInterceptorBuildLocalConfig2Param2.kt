/*
 * Configures one parameter rule that keeps showid as showid and sets isRequired to false, the same
 * as the showId rule in Param1.
 */
package com.taobao.movie.android.common.h5common

import com.alibaba.pictures.cornerstone.impl.nav.h2t.H2TRuleConfig
import unnamed.setKeys

object H52TargetInterceptorBuildLocalConfig2Param2 : (H2TRuleConfig.ParamsRule) -> Unit{
    override fun invoke(rule: H2TRuleConfig.ParamsRule) {
        with(rule){
            setKeys("rule", "showid", "showid")
            isRequired = false
        }
    }
}
