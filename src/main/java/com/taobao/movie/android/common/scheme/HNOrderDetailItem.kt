/*
 * Sets up the HNOrderDetailPage route: V1 and inner in-actions, a fixed web out URL, and
 * HNOrderDetailRule, which supplies the orderId keys.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig

object HNOrderDetailItem : (N2TRuleConfig.ItemConfig) -> Unit{
    override fun invoke(config: N2TRuleConfig.ItemConfig) {
        config.setInActionDmV1("HNOrderDetailPage")
        config.setInActionDmInner("my_hn_orderdetails")
        config.setOutUrl("https://m.showhub.example/shows/order-detail.html")
        config.paramsRule(HNOrderDetailRule)
    }
}
