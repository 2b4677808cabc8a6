/*
 * Sets up one H2TRuleConfig.ParamsRule in place by passing setKeys a fixed first string and
 * "showname" as both keys.
 */
package com.taobao.movie.android.common.h5common

import com.alibaba.pictures.cornerstone.impl.nav.h2t.H2TRuleConfig
import unnamed.setKeys

object H52TargetInterceptorBuildLocalConfig33 : (H2TRuleConfig.ParamsRule) -> Unit {

    override fun invoke(rule: H2TRuleConfig.ParamsRule) {
        rule.apply {
            setKeys("\$this\$paramsRule", "showname", "showname")
        }
    }
}
