/*
 * Sets two inbound action names and the all-comments page URL, then attaches eight parameter
 * rules. Rules 1 and 2 both use projectId as their second name, and rules 5 and 6 both use
 * posCommentId.
 */
package com.taobao.movie.android.common.scheme

internal val EvaluateList = { it: NativeRouterRuleConfig.ItemConfig ->
    it.inActionDmV1 = "EvaluateList"
    it.inActionDmInner = "evaluate_list"
    it.outUrl = "https://m.showtickets.example/shows/pages/all-comments.html"
    it.paramsRule(EvaluateList_1)
    it.paramsRule(EvaluateList_2)
    it.paramsRule(EvaluateList_3)
    it.paramsRule(EvaluateList_4)
    it.paramsRule(EvaluateList_5)
    it.paramsRule(EvaluateList_6)
    it.paramsRule(EvaluateList_7)
    it.paramsRule(EvaluateList_8)
}
