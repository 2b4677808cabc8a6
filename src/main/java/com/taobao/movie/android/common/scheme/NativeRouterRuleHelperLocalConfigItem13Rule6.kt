/*
 * Second rule naming posCommentId, paired here with anchorCommentId rather than contentId.
 */
package com.taobao.movie.android.common.scheme

import unnamed.ParamsRuleBinder

val NativeRouterRuleHelperLocalConfigItem13Rule6: NativeRouterRuleConfig.ParamsRule.() -> Unit = {
    ParamsRuleBinder.bind(this, "\$this\$paramsRule", "anchorCommentId", "posCommentId")
}
