/*
 * Binds tourId under the same name without touching the required flag.
 */
package com.taobao.movie.android.common.scheme

import unnamed.ParamsRuleBinder

val NativeRouterRuleHelperLocalConfigItem13Rule4: NativeRouterRuleConfig.ParamsRule.() -> Unit = {
    ParamsRuleBinder.bind(this, "\$this\$paramsRule", "tourId", "tourId")
}
