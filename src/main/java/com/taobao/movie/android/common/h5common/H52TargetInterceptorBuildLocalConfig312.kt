/*
 * Passes setKeys a fixed first string, then "couponId" and "couponid", two keys that differ only
 * in letter case.
 */
package com.taobao.movie.android.common.h5common

import com.alibaba.pictures.cornerstone.impl.nav.h2t.H2TRuleConfig
import unnamed.setKeys

object H52TargetInterceptorBuildLocalConfig312 : (H2TRuleConfig.ParamsRule) -> Unit {

    override fun invoke(rule: H2TRuleConfig.ParamsRule) {
        rule.apply {
            setKeys("\$this\$paramsRule", "couponId", "couponid")
        }
    }
}
