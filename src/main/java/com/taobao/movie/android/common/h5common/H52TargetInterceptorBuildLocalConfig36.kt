/*
 * Passes setKeys a fixed first string, then "fCode" and "presalecode"; unlike the "showid" rule,
 * isRequired is left untouched.
 */
package com.taobao.movie.android.common.h5common

import com.alibaba.pictures.cornerstone.impl.nav.h2t.H2TRuleConfig
import unnamed.setKeys

object H52TargetInterceptorBuildLocalConfig36 : (H2TRuleConfig.ParamsRule) -> Unit {

    override fun invoke(rule: H2TRuleConfig.ParamsRule) {
        rule.apply {
            setKeys("\$this\$paramsRule", "fCode", "presalecode")
        }
    }
}
