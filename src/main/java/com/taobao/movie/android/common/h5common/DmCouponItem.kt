/*
 * Maps coupon-list URLs whose tab=dmcoupon follows index.html with no slash between them to the
 * dmcoupon action.
 */
package com.taobao.movie.android.common.h5common

import com.alibaba.pictures.cornerstone.impl.nav.h2t.H2TRuleConfig

object DmCouponItem : (H2TRuleConfig.ItemConfig) -> Unit {
    override fun invoke(config: H2TRuleConfig.ItemConfig) {
        config.apply {
            inUrl = "http[s]?://.*/moviemine/pages/coupon-list/index.html[^/]*tab=dmcoupon.*"
            outActionTpp = "dmcoupon"
        }
    }
}
