/*
 * Maps merch order-list pages under /movies/orders.html to the orderlistipmall action, and passes
 * the type key under the name h5orderType.
 */
package com.taobao.movie.android.common.h5common

import com.alibaba.pictures.cornerstone.impl.nav.h2t.H2TRuleConfig
import unnamed.setKeys

object H52TargetInterceptorBuildLocalConfig15 : (H2TRuleConfig.ItemConfig) -> Unit{
    override fun invoke(config: H2TRuleConfig.ItemConfig) {
        with(config){
            // [^/]*type=merch needs type=merch after orders.html with no slash between them. For
            // example, orders.html?type=merch matches.
            inUrl = "http[s]?://(market.wapa.showhub.example|m.showhub.example|market.wapa.showhub.example|m.filmtickets.example|m.wapa.filmtickets.example)/movies/orders.html[^/]*type=merch.*"
            outActionTpp = "orderlistipmall"
            paramsRule { it.setKeys("\$this\$paramsRule", "type", "h5orderType") }
        }
    }

}
