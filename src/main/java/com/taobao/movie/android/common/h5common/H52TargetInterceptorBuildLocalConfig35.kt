/*
 * Passes setKeys a fixed first string, then "orderidtype" and "orderIdType", two keys that differ
 * only in letter case.
 */
package com.taobao.movie.android.common.h5common

import com.alibaba.pictures.cornerstone.impl.nav.h2t.H2TRuleConfig
import unnamed.setKeys

object H52TargetInterceptorBuildLocalConfig35 : (H2TRuleConfig.ParamsRule) -> Unit {

    override fun invoke(rule: H2TRuleConfig.ParamsRule) {
        rule.apply {
            setKeys("\$this\$paramsRule", "orderidtype", "orderIdType")
        }
    }
}
