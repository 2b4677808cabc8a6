/*
 * Sends "SecondLevelHomePage" and "channel" inputs to outActionPictures "channel", with no
 * parameter rule.
 */
package com.taobao.movie.android.common.scheme

val LocalConfig28: NativeRouterRuleConfig.ItemConfig.() -> Unit = {
    inActionDmV1 = "SecondLevelHomePage"
    inActionDmInner = "channel"
    outActionPictures = "channel"
}
