/*
 * Sends "ProjectPage" and "projectdetail" inputs to outActionPictures "projectdetail", with no
 * parameter rule.
 */
package com.taobao.movie.android.common.scheme

val LocalConfig26: NativeRouterRuleConfig.ItemConfig.() -> Unit = {
    inActionDmV1 = "ProjectPage"
    inActionDmInner = "projectdetail"
    outActionPictures = "projectdetail"
}
