/*
 * Passes setKeys a fixed first string, then "showName" and "showname", two keys that differ only
 * in letter case.
 */
package com.taobao.movie.android.common.h5common

import com.alibaba.pictures.cornerstone.impl.nav.h2t.H2TRuleConfig
import unnamed.setKeys

object H52TargetInterceptorBuildLocalConfig32 : (H2TRuleConfig.ParamsRule) -> Unit {

    override fun invoke(rule: H2TRuleConfig.ParamsRule) {
        rule.apply {
            setKeys("\$this\$paramsRule", "showName", "showname")
        }
    }
}
