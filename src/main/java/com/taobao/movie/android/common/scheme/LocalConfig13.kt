/*
 * Configures an N2TRuleConfig item linking the PublishPage and issue action names to an outUrl
 * page, then registers three parameter rules in order.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig

val LocalConfig13: (N2TRuleConfig.ItemConfig) -> Unit = {
    it.inActionDmV1 = "PublishPage"
    it.inActionDmInner = "issue"
    it.outUrl = "https://m.tickets.example/shows/pages/save-comment.html"
    it.paramsRule(LocalConfig13Rule1)
    it.paramsRule(LocalConfig13Rule2)
    it.paramsRule(LocalConfig13Rule3)
}
