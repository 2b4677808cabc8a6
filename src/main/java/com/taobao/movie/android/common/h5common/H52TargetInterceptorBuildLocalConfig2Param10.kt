/*
 * Configures one parameter rule with couponid on both sides of setKeys, and leaves isRequired as
 * the rule already has it.
 */
package com.taobao.movie.android.common.h5common

import com.alibaba.pictures.cornerstone.impl.nav.h2t.H2TRuleConfig
import unnamed.setKeys

object H52TargetInterceptorBuildLocalConfig2Param10 : (H2TRuleConfig.ParamsRule) -> Unit{
    override fun invoke(rule: H2TRuleConfig.ParamsRule) {
        with(rule){
            setKeys("rule", "couponid", "couponid")
        }
    }
}
