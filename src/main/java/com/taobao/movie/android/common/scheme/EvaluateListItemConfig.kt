/*
 * Builds the EvaluateList item config by setting its two in-action names and its outbound page
 * URL, then registering eight params rule objects, each of which calls setRuleKeys on the rule it
 * is given.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig

object EvaluateListItemConfig : (N2TRuleConfig.ItemConfig) -> Unit {
    override fun invoke(itemConfig: N2TRuleConfig.ItemConfig): Unit {
        itemConfig.inActionDmV1 = "EvaluateList"
        itemConfig.inActionDmInner = "evaluate_list"
        itemConfig.outUrl = "https://m.ticketsite.example/shows/pages/all-comments.html"

        // Some rules share a second key: both the item and project rules pair with "projectId",
        // and both the content and anchor rules pair with "posCommentId".
        itemConfig.paramsRule(EvaluateListItemIdRule)
        itemConfig.paramsRule(EvaluateListProjectIdRule)
        itemConfig.paramsRule(EvaluateListIpIdRule)
        itemConfig.paramsRule(EvaluateListTourIdRule)
        itemConfig.paramsRule(EvaluateListContentIdRule)
        itemConfig.paramsRule(EvaluateListAnchorCommentIdRule)
        itemConfig.paramsRule(EvaluateListLabelTypeRule)
        itemConfig.paramsRule(EvaluateListTagTypeRule)
    }
}
