/*
 * Maps "CustomersPage" and "customers" inputs to outActionPictures "customers", with no parameter
 * rule.
 */
package com.taobao.movie.android.common.scheme

val LocalConfig24: NativeRouterRuleConfig.ItemConfig.() -> Unit = {
    inActionDmV1 = "CustomersPage"
    inActionDmInner = "customers"
    outActionPictures = "customers"
}
