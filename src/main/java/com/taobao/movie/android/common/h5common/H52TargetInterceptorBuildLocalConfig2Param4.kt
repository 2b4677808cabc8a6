/*
 * Configures one parameter rule that relates anchorComment to scrolltocomments. Here the two names
 * differ entirely, not only in letter case.
 */
package com.taobao.movie.android.common.h5common

import com.alibaba.pictures.cornerstone.impl.nav.h2t.H2TRuleConfig
import unnamed.setKeys

object H52TargetInterceptorBuildLocalConfig2Param4 : (H2TRuleConfig.ParamsRule) -> Unit{
    override fun invoke(rule: H2TRuleConfig.ParamsRule) {
        with(rule){
            setKeys("rule", "anchorComment", "scrolltocomments")
        }
    }
}
