/*
 * Pairs itemId with the same name and marks the rule as not required.
 */
package com.taobao.movie.android.common.scheme

import unnamed.ParamIntrinsics

internal val PublishPage_2 = { it: NativeRouterRuleConfig.ParamsRule ->
    ParamIntrinsics.mapParam(it, "\$this\$paramsRule", "itemId", "itemId")
    it.required = false
}
