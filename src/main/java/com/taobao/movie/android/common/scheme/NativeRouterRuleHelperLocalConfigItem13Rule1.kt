/*
 * Pairs itemId with projectId; unlike the rules of the other items, this one leaves required at
 * its default.
 */
package com.taobao.movie.android.common.scheme

import unnamed.ParamsRuleBinder

val NativeRouterRuleHelperLocalConfigItem13Rule1: NativeRouterRuleConfig.ParamsRule.() -> Unit = {
    ParamsRuleBinder.bind(this, "\$this\$paramsRule", "itemId", "projectId")
}
