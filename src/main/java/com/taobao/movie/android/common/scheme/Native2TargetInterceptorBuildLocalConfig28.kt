/*
 * The V1 value PerformCalendar does not echo the inner value here. Both inner fields carry
 * cms_common_second_v3, so the outgoing inner value equals the inbound one.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig

internal object Native2TargetInterceptorBuildLocalConfig28 : (N2TRuleConfig.ItemConfig) -> Unit {

    override fun invoke(config: N2TRuleConfig.ItemConfig) {
        config.apply {
            inActionDmV1 = "PerformCalendar"
            inActionDmInner = "cms_common_second_v3"
            outActionDMInner = "cms_common_second_v3"
        }
    }
}
