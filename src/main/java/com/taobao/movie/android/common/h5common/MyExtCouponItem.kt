/*
 * Maps coupon-list URLs carrying tab=dexchange-code after index.html, with no slash in between, to
 * the myextcoupon action.
 */
package com.taobao.movie.android.common.h5common

import com.alibaba.pictures.cornerstone.impl.nav.h2t.H2TRuleConfig

object MyExtCouponItem : (H2TRuleConfig.ItemConfig) -> Unit {
    override fun invoke(config: H2TRuleConfig.ItemConfig) {
        config.apply {
            // Matches ...coupon-list/index.html?tab=dexchange-code, while
            // ...index.html/a?tab=dexchange-code fails on the slash.
            inUrl = "http[s]?://.*/moviemine/pages/coupon-list/index.html[^/]*tab=dexchange-code.*"
            outActionTpp = "myextcoupon"
        }
    }
}
