/*
 * Routes the UserprofilePage in-actions with sub-action userType=4 to the brand web page and
 * registers UserProfileUserIdRule for the keys.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig

object UserProfileBrandItem : (N2TRuleConfig.ItemConfig) -> Unit{
    override fun invoke(config: N2TRuleConfig.ItemConfig) {
        config.setInActionDmV1("UserprofilePage")
        config.setInActionDmInner("userprofile")
        // CineastDetailItem shares both of these in-actions but uses userType=2, so this value
        // alone separates the two.
        config.setInSubAction("userType=4")
        config.setOutUrl("https://m.showhub.example/shows/brand.html?needCity=true")
        config.paramsRule(UserProfileUserIdRule)
    }
}
