/*
 * Second publish rule, with the same shape as the first but for itemId; required is also false.
 */
package com.taobao.movie.android.common.scheme

import unnamed.ParamsRuleBinder

val NativeRouterRuleHelperLocalConfigItem12Rule2: NativeRouterRuleConfig.ParamsRule.() -> Unit = {
    ParamsRuleBinder.bind(this, "\$this\$paramsRule", "itemId", "itemId")
    required = false
}
