/*
 * Passes contentId as both names to ParamsRuleBinder.bind, then sets required to false.
 */
package com.taobao.movie.android.common.scheme

import unnamed.ParamsRuleBinder

val NativeRouterRuleHelperLocalConfigItem10Rule1: NativeRouterRuleConfig.ParamsRule.() -> Unit = {
    ParamsRuleBinder.bind(this, "\$this\$paramsRule", "contentId", "contentId")
    required = false
}
