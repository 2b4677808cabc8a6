/*
 * Unlike most rules here, the two names differ: id is paired with ipId, and required is false.
 */
package com.taobao.movie.android.common.scheme

import unnamed.ParamsRuleBinder

val NativeRouterRuleHelperLocalConfigItem11Rule1: NativeRouterRuleConfig.ParamsRule.() -> Unit = {
    ParamsRuleBinder.bind(this, "\$this\$paramsRule", "id", "ipId")
    required = false
}
