/*
 * Fills in one navigation rule config by setting the V1 and inner action names and an outbound
 * address, then adding eight paramsRule blocks. Each block passes its own receiver and a pair of
 * key names to N2TParamsRuleUtil.applyKeys.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig
import unnamed.N2TParamsRuleUtil

object Native2TargetInterceptorBuildLocalConfig13 : Function1<N2TRuleConfig.ItemConfig, Unit> {
    override fun invoke(config: N2TRuleConfig.ItemConfig) {
        config.apply {
            inActionDmV1 = "EvaluateList"
            inActionDmInner = "evaluate_list"
            outUrl = "https://m.ticketshop.example/shows/pages/all-comments.html"

            // itemId gets projectId as its second key, the same second key the next block gives
            // projectId.
            paramsRule {
                N2TParamsRuleUtil.applyKeys(this, "\$this\$paramsRule", "itemId", "projectId")
            }

            paramsRule {
                N2TParamsRuleUtil.applyKeys(this, "\$this\$paramsRule", "projectId", "projectId")
            }

            paramsRule {
                N2TParamsRuleUtil.applyKeys(this, "\$this\$paramsRule", "ipId", "ipId")
            }

            paramsRule {
                N2TParamsRuleUtil.applyKeys(this, "\$this\$paramsRule", "tourId", "tourId")
            }

            paramsRule {
                N2TParamsRuleUtil.applyKeys(this, "\$this\$paramsRule", "contentId", "posCommentId")
            }

            // Both contentId and anchorCommentId get posCommentId as their second key.
            paramsRule {
                N2TParamsRuleUtil.applyKeys(this, "\$this\$paramsRule", "anchorCommentId", "posCommentId")
            }

            paramsRule {
                N2TParamsRuleUtil.applyKeys(this, "\$this\$paramsRule", "labelType", "labelType")
            }

            // The first key is lowercase tagtype but the second is tagType, so keep each spelling
            // as written.
            paramsRule {
                N2TParamsRuleUtil.applyKeys(this, "\$this\$paramsRule", "tagtype", "tagType")
            }
        }
    }
}
