/*
 * Pairs itemId with projectId and leaves the rule's required flag at its default.
 */
package com.taobao.movie.android.common.scheme

import unnamed.ParamIntrinsics

internal val EvaluateList_1 = { it: NativeRouterRuleConfig.ParamsRule ->
    ParamIntrinsics.mapParam(it, "\$this\$paramsRule", "itemId", "projectId")
}
