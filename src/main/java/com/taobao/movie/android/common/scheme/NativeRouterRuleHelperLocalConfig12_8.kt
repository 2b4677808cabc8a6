/*
 * Pairs lowercase tagtype with camel-case tagType and leaves the required flag unchanged.
 */
package com.taobao.movie.android.common.scheme

import unnamed.ParamIntrinsics

internal val EvaluateList_8 = { it: NativeRouterRuleConfig.ParamsRule ->
    ParamIntrinsics.mapParam(it, "\$this\$paramsRule", "tagtype", "tagType")
}
