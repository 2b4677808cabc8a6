/*
 * Maps every coupon-list index.html URL to the myfcode action, so it also matches the dmcoupon and
 * dexchange-code tab URLs.
 */
package com.taobao.movie.android.common.h5common

import com.alibaba.pictures.cornerstone.impl.nav.h2t.H2TRuleConfig

object MyFCodeItem : (H2TRuleConfig.ItemConfig) -> Unit {
    override fun invoke(config: H2TRuleConfig.ItemConfig) {
        config.apply {
            inUrl = "http[s]?://.*/moviemine/pages/coupon-list/index.html.*"
            outActionTpp = "myfcode"
        }
    }
}
