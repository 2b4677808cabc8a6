/*
 * Invoked on an ItemConfig, this maps both RankSquare inbound names to a web URL rather than to a
 * TPP action.
 */
package com.taobao.movie.android.common.scheme

import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig.ItemConfig

object RankSquareItemConfig : (ItemConfig) -> Unit by ({
    it.inActionDmV1 = "RankSquare"
    it.inActionDmInner = "rank_square"
    it.outUrl = "https://m.movietickets.example/shows/broadsquare.html"
})
