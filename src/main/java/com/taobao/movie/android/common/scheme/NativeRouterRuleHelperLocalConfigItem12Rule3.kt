/*
 * Third publish rule, carrying performTime under the same name on both sides, with required false.
 */
package com.taobao.movie.android.common.scheme

import unnamed.ParamsRuleBinder

val NativeRouterRuleHelperLocalConfigItem12Rule3: NativeRouterRuleConfig.ParamsRule.() -> Unit = {
    ParamsRuleBinder.bind(this, "\$this\$paramsRule", "performTime", "performTime")
    required = false
}
