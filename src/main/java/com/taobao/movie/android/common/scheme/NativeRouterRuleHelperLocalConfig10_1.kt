/*
 * Pairs the parameter names id and ipId in one rule and marks that rule as not required.
 */
package com.taobao.movie.android.common.scheme

import unnamed.ParamIntrinsics

internal val IpDramaPage_1 = { it: NativeRouterRuleConfig.ParamsRule ->
    ParamIntrinsics.mapParam(it, "\$this\$paramsRule", "id", "ipId")
    it.required = false
}
