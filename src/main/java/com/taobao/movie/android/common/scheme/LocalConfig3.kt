/*
 * Maps inActionDmInner "image_browse" to outActionTpp "imageViewer" and leaves inActionDmV1 unset.
 */
package com.taobao.movie.android.common.scheme

val LocalConfig3: NativeRouterRuleConfig.ItemConfig.() -> Unit = {
    inActionDmInner = "image_browse"
    outActionTpp = "imageViewer"
}
