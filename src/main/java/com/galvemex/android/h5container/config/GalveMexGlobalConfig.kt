/*
 * Process-wide mutable settings in one singleton. The URL checker reads its context, app tag and
 * intercept switch, so set these before checking URLs.
 */
package com.galvemex.android.h5container.config

import android.app.Application

@Suppress("unused")
object GalveMexGlobalConfig {
    @JvmField
    var context: Application? = null

    @JvmStatic
    var iconfontBack: String = "e8d7"
    @JvmStatic
    var iconfontShare: String = "e627"
    @JvmStatic
    var enableDebug = false
    @JvmStatic
    var appTag:String? = null

    /**
     * 扩展UA
     */
    @JvmStatic
    var uaExtra: String? = null

    /**
     * UC SDK的appkey以及secret
     */
    @JvmStatic
    var ucsdkappkeySec : Array<String> ?= null

    /**
     * 是否使用UC浏览器内核
     */
    var ucCore = false


    /**
     * When false, the checker neither wraps nor intercepts URLs.
     */
    @JvmStatic
    var urlInterceptSwitch : Boolean = true


}
