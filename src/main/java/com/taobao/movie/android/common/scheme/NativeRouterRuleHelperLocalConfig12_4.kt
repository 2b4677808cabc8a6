/*
 * Pairs tourId with itself and leaves the required flag unchanged.
 */
package com.taobao.movie.android.common.scheme

import unnamed.ParamIntrinsics

internal val EvaluateList_4 = { it: NativeRouterRuleConfig.ParamsRule ->
    ParamIntrinsics.mapParam(it, "\$this\$paramsRule", "tourId", "tourId")
}
