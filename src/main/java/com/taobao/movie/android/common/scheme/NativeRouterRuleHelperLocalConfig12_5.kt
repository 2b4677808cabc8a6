/*
 * Pairs contentId with posCommentId and leaves the required flag at its default.
 */
package com.taobao.movie.android.common.scheme

import unnamed.ParamIntrinsics

internal val EvaluateList_5 = { it: NativeRouterRuleConfig.ParamsRule ->
    ParamIntrinsics.mapParam(it, "\$this\$paramsRule", "contentId", "posCommentId")
}
