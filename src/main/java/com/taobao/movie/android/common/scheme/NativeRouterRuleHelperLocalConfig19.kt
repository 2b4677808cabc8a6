/*
 * Configures an ItemConfig for UserprofilePage and userprofile with sub-action userType=2, an
 * outbound artist page address, and one rule pairing userId with artistId.
 */
package com.taobao.movie.android.common.scheme

object NativeRouterRuleHelperLocalConfig19 : Function1<NativeRouterRuleConfig.ItemConfig, Unit> {
    override fun invoke(item: NativeRouterRuleConfig.ItemConfig) {
        item.inActionDmV1 = "UserprofilePage"
        item.inActionDmInner = "userprofile"
        item.inSubAction = "userType=2"
        item.outUrl = "https://m.tickets.example/shows/artist.html?needCity=true"
        item.paramsRule(NativeRouterRuleHelperLocalConfig19Rule1)
    }
}
