/*
 * Parameter rule for LocalConfig20: it passes this rule, "userId" and "artistId" to
 * ParamsRuleBinder.bind.
 */
package com.taobao.movie.android.common.scheme

import unnamed.ParamsRuleBinder

val LocalConfig20Rule: NativeRouterRuleConfig.ParamsRule.() -> Unit = {
    ParamsRuleBinder.bind(this, "\$this\$paramsRule", "userId", "artistId")
}
