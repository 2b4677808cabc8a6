/*
 * Fills an N2TRuleConfig.ItemConfig with two in-actions, a sub-action and the cineastedetail Tpp
 * out-action, and registers CineastDetailArtistIdRule.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig

object CineastDetailItem : (N2TRuleConfig.ItemConfig) -> Unit{
    override fun invoke(config: N2TRuleConfig.ItemConfig) {
        config.setInActionDmV1("UserprofilePage")
        config.setInActionDmInner("userprofile")
        // UserProfileBrandItem sets the same two in-actions and uses userType=4, so this
        // sub-action is the only in-side difference between them.
        config.setInSubAction("userType=2")
        config.setOutActionTpp("cineastedetail")
        config.paramsRule(CineastDetailArtistIdRule)
    }
}
