/*
 * Configures one parameter rule that relates the lowercase hasbuybtn key to hasBuyBtn, and leaves
 * isRequired as the rule already has it.
 */
package com.taobao.movie.android.common.h5common

import com.alibaba.pictures.cornerstone.impl.nav.h2t.H2TRuleConfig
import unnamed.setKeys

object H52TargetInterceptorBuildLocalConfig2Param3 : (H2TRuleConfig.ParamsRule) -> Unit{
    override fun invoke(rule: H2TRuleConfig.ParamsRule) {
        with(rule){
            setKeys("rule", "hasbuybtn", "hasBuyBtn")
        }
    }
}
