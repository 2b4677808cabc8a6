/*
 * Maps "MyAddressListPage" and "my_address_list" inputs to an outActionPictures target of the same
 * name.
 */
package com.taobao.movie.android.common.scheme

val LocalConfig25: NativeRouterRuleConfig.ItemConfig.() -> Unit = {
    inActionDmV1 = "MyAddressListPage"
    inActionDmInner = "my_address_list"
    outActionPictures = "my_address_list"
}
