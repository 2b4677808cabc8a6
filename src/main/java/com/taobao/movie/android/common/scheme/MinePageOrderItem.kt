/*
 * Maps the MinePage in-action, inner action my_showorder and sub-action value=OrderPage to the
 * show orders web URL, whose query is fixed; it registers no params rules.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig

object MinePageOrderItem : (N2TRuleConfig.ItemConfig) -> Unit{

    override fun invoke(config: N2TRuleConfig.ItemConfig) {
        config.setInActionDmV1("MinePage")
        config.setInActionDmInner("my_showorder")
        config.setInSubAction("value=OrderPage")
        config.setOutUrl("https://m.showhub.example/shows/orders.html?pullRefresh=YES&type=show")
    }
}
