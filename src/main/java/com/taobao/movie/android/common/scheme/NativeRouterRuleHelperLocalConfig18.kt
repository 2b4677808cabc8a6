/*
 * Configures an ItemConfig for the UserprofilePage and userprofile inbound actions with an
 * outbound brand page address and one userId rule.
 */
package com.taobao.movie.android.common.scheme

object NativeRouterRuleHelperLocalConfig18 : Function1<NativeRouterRuleConfig.ItemConfig, Unit> {
    override fun invoke(item: NativeRouterRuleConfig.ItemConfig) {
        item.inActionDmV1 = "UserprofilePage"
        item.inActionDmInner = "userprofile"
        // This sub-action is the only inbound field that differs from config 19, which uses
        // userType=2.
        item.inSubAction = "userType=4"
        item.outUrl = "https://m.tickets.example/shows/brand.html?needCity=true"
        item.paramsRule(NativeRouterRuleHelperLocalConfig18Rule1)
    }
}
