/*
 * Sends "OrderModifyAddressPage" and "order_modify_address" inputs to outActionPictures
 * "order_modify_address".
 */
package com.taobao.movie.android.common.scheme

val LocalConfig30: NativeRouterRuleConfig.ItemConfig.() -> Unit = {
    inActionDmV1 = "OrderModifyAddressPage"
    inActionDmInner = "order_modify_address"
    outActionPictures = "order_modify_address"
}
