/*
 * Sets only the inner DM fields, mapping report to report. inActionDmV1 and every other field keep
 * whatever value the config held before invoke.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig

internal object Native2TargetInterceptorBuildLocalConfig24 : (N2TRuleConfig.ItemConfig) -> Unit {

    override fun invoke(config: N2TRuleConfig.ItemConfig) {
         config.apply {

             inActionDmInner = "report"

             outActionDMInner = "report"
         }
     }

}
