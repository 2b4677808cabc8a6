/*
 * Parameter rule for LocalConfig21, which pairs nativeKey "userId" with picturesKey "venueId".
 */
package com.taobao.movie.android.common.scheme

val LocalConfig21Rule: NativeRouterRuleConfig.ParamsRule.() -> Unit = {
    nativeKey = "userId"
    picturesKey = "venueId"
}
