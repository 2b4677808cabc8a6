/*
 * Invoked on an ItemConfig, this maps both ranking inbound names to a web URL.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig.ItemConfig

object RankingItemConfig : (ItemConfig) -> Unit by ({
    it.inActionDmV1 = "RankingListPage"
    it.inActionDmInner = "ranking"

    it.outUrl = "https://m.movietickets.example/shows/performlist.html"
    /**
     * Attaches RankingParamsRule as the parameter rule for this mapping.
     */
    it.paramsRule(RankingParamsRule)
})
