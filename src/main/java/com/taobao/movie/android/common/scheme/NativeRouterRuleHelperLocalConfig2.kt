/*
 * Sets the DmSelectCity inbound action and the selectcity outbound action, with no outbound
 * address and no parameter rules.
 */
package com.taobao.movie.android.common.scheme

object NativeRouterRuleHelperLocalConfig2 : Function1<NativeRouterRuleConfig.ItemConfig, Unit> {
    override fun invoke(item: NativeRouterRuleConfig.ItemConfig) {
        item.inActionDmV1 = "DmSelectCity"
        item.outActionTpp = "selectcity"
    }
}
