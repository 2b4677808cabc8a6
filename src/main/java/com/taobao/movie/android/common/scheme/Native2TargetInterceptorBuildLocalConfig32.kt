/*
 * Configures the passed ItemConfig so coupon_project_search is both the inbound and outgoing inner
 * value. CouponItemSearchPage is supplied for the V1 field.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig

internal object Native2TargetInterceptorBuildLocalConfig32 : (N2TRuleConfig.ItemConfig) -> Unit {
    override fun invoke(config: N2TRuleConfig.ItemConfig) {
        config.apply {
            inActionDmV1 = "CouponItemSearchPage"
            inActionDmInner = "coupon_project_search"
            outActionDMInner = "coupon_project_search"
        }
    }
}
