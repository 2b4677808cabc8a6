/*
 * Fills in a comment-detail rule by setting a V1 action name and an outbound address, then adding
 * two paramsRule blocks.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig
import unnamed.N2TParamsRuleUtil

object Native2TargetInterceptorBuildLocalConfig14 : Function1<N2TRuleConfig.ItemConfig, Unit> {
    override fun invoke(config: N2TRuleConfig.ItemConfig) {
        config.apply {
            inActionDmV1 = "CommentDetailPage"
            outUrl = "https://m.ticketshop.example/shows/pages/comment-detail.html"

            // commentId here and id in the next block both get mainCommentId as their second key.
            paramsRule {
                N2TParamsRuleUtil.applyKeys(this, "\$this\$paramsRule", "commentId", "mainCommentId")
            }

            paramsRule {
                N2TParamsRuleUtil.applyKeys(this, "\$this\$paramsRule", "id", "mainCommentId")
            }
        }
    }
}
