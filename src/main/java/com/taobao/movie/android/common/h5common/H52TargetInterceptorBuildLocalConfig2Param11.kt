/*
 * Configures one parameter rule that relates camel-case couponId to couponid. Param10 covers the
 * lowercase spelling with the same second key.
 */
package com.taobao.movie.android.common.h5common

import com.alibaba.pictures.cornerstone.impl.nav.h2t.H2TRuleConfig
import unnamed.setKeys

object H52TargetInterceptorBuildLocalConfig2Param11 : (H2TRuleConfig.ParamsRule) -> Unit{
    override fun invoke(rule: H2TRuleConfig.ParamsRule) {
        with(rule){
            setKeys("rule", "couponId", "couponid")
        }
    }
}
