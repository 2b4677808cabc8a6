/*
 * Sets only the inner in-action my_showorder and the same orders URL as MinePageOrderItem, with no
 * V1 in-action, sub-action or params rule.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig

object MinePageShowOrderItem : (N2TRuleConfig.ItemConfig) -> Unit {
    override fun invoke(config: N2TRuleConfig.ItemConfig) {
        config.setInActionDmInner("my_showorder")
        config.setOutUrl("https://m.showhub.example/shows/orders.html?pullRefresh=YES&type=show")
    }
}
