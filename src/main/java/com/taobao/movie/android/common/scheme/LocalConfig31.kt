/*
 * Maps "CouponItemSearchPage" and "coupon_project_search" inputs to outActionPictures
 * "coupon_project_search".
 */
package com.taobao.movie.android.common.scheme

val LocalConfig31: NativeRouterRuleConfig.ItemConfig.() -> Unit = {
    inActionDmV1 = "CouponItemSearchPage"
    inActionDmInner = "coupon_project_search"
    outActionPictures = "coupon_project_search"
}
