/*
 * Builds the PublishPage item config by setting its two in-action names and its outbound page URL,
 * then registering three params rules, each of which sets required to false.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig

object PublishPageItemConfig : (N2TRuleConfig.ItemConfig) -> Unit {
    override fun invoke(itemConfig: N2TRuleConfig.ItemConfig): Unit {
        itemConfig.inActionDmV1 = "PublishPage"
        itemConfig.inActionDmInner = "issue"
        itemConfig.outUrl = "https://m.ticketsite.example/shows/pages/save-comment.html"

        itemConfig.paramsRule(PublishPageTargetIdRule)
        itemConfig.paramsRule(PublishPageItemIdRule)
        itemConfig.paramsRule(PublishPagePerformTimeRule)
    }
}
