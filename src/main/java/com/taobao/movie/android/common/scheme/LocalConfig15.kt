/*
 * Configures an N2TRuleConfig item for the CommentDetailPage and commentdetail action names with
 * strictMode on and an outUrl page, registering two parameter rules.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig

val LocalConfig15: (N2TRuleConfig.ItemConfig) -> Unit = {
    it.inActionDmV1 = "CommentDetailPage"
    it.inActionDmInner = "commentdetail"
    it.strictMode = true
    it.outUrl = "https://m.tickets.example/shows/pages/comment-detail.html"
    it.paramsRule(LocalConfig15Rule1)
    it.paramsRule(LocalConfig15Rule2)
}
