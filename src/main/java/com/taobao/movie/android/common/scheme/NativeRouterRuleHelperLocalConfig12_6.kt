/*
 * Pairs anchorCommentId with posCommentId and leaves the required flag at its default.
 */
package com.taobao.movie.android.common.scheme

import unnamed.ParamIntrinsics

internal val EvaluateList_6 = { it: NativeRouterRuleConfig.ParamsRule ->
    ParamIntrinsics.mapParam(it, "\$this\$paramsRule", "anchorCommentId", "posCommentId")
}
