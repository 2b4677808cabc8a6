/*
 * Configures the CommentDetailPage route: V1 and inner in-actions, strict mode turned on, a fixed
 * web out URL, and two params rules that each pass orderId as their keys.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig

object CommentDetailItem : (N2TRuleConfig.ItemConfig) -> Unit{
    override fun invoke(config: N2TRuleConfig.ItemConfig) {
        config.setInActionDmV1("CommentDetailPage")
        config.setInActionDmInner("commentdetail")
        config.setStrictMode(true)
        config.outUrl = "https://m.showhub.example/shows/pages/comment-detail.html"
        config.paramsRule(CommentDetailParamsRuleA)
        config.paramsRule(CommentDetailParamsRuleB)
    }
}
