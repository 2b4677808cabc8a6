/*
 * Pairs contentId with posCommentId; Rule6 also pairs a different first name with posCommentId.
 */
package com.taobao.movie.android.common.scheme

import unnamed.ParamsRuleBinder

val NativeRouterRuleHelperLocalConfigItem13Rule5: NativeRouterRuleConfig.ParamsRule.() -> Unit = {
    ParamsRuleBinder.bind(this, "\$this\$paramsRule", "contentId", "posCommentId")
}
