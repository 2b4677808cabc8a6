/*
 * Sets up one H2TRuleConfig.ParamsRule in place: setKeys gets a fixed first string and "showid"
 * twice, and isRequired becomes true.
 */
package com.taobao.movie.android.common.h5common

import com.alibaba.pictures.cornerstone.impl.nav.h2t.H2TRuleConfig
import unnamed.setKeys

object H52TargetInterceptorBuildLocalConfig31 : (H2TRuleConfig.ParamsRule) -> Unit {

    override fun invoke(rule: H2TRuleConfig.ParamsRule) {
        rule.apply {
            setKeys("\$this\$paramsRule", "showid", "showid")
            isRequired = true
        }
    }
}
