/*
 * Configures an N2TRuleConfig item linking the EvaluateList and evaluate_list action names to an
 * outUrl page, then registers parameter rules LocalConfig14Rule1 through LocalConfig14Rule8 in
 * that order, eight calls in total.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig

val LocalConfig14: (N2TRuleConfig.ItemConfig) -> Unit = {
    it.inActionDmV1 = "EvaluateList"
    it.inActionDmInner = "evaluate_list"
    it.outUrl = "https://m.tickets.example/shows/pages/all-comments.html"
    it.paramsRule(LocalConfig14Rule1)
    it.paramsRule(LocalConfig14Rule2)
    it.paramsRule(LocalConfig14Rule3)
    it.paramsRule(LocalConfig14Rule4)
    it.paramsRule(LocalConfig14Rule5)
    it.paramsRule(LocalConfig14Rule6)
    it.paramsRule(LocalConfig14Rule7)
    it.paramsRule(LocalConfig14Rule8)
}
