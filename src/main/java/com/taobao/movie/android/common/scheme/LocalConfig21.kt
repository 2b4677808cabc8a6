/*
 * Matches the same inputs as LocalConfig20 but with inSubAction "userType=3", and targets
 * outActionPictures "venue_detail" through LocalConfig21Rule.
 */
package com.taobao.movie.android.common.scheme

val LocalConfig21: NativeRouterRuleConfig.ItemConfig.() -> Unit = {
    inActionDmV1 = "UserprofilePage"
    inActionDmInner = "userprofile"
    inSubAction = "userType=3"
    outActionPictures = "venue_detail"
    paramsRule(LocalConfig21Rule)
}
