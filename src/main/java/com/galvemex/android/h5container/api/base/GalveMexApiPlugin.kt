package com.galvemex.android.h5container.api.base

import android.taobao.windvane.jsbridge.WVApiPlugin
import androidx.fragment.app.Fragment

/**
 * 基础插件，获取WebView相关
 */
abstract class GalveMexApiPlugin : WVApiPlugin() {

    /**
     * 所属fragment，并非页面所属，为jsBridge容器
     */
    val fragment: Fragment? by lazy { mWebView.getJsObject("fragment") as? Fragment }

    /**
     * 获取[WebView]基础信息提供者(如fragment|activity)
     * @param name 如:fragment|activity...
     */
    fun getProvider(name: String): Any? = mWebView.getJsObject(name) ?: context
}
