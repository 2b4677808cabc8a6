/*
 * Implements WindVane's URL interception contract: a query for whether interception is on, a check
 * for whether the URL rules need updating, a rule refresh, and a per-navigation decision that
 * takes the context, web view and URL.
 */
package com.galvemex.android.h5container.webview

import android.content.Context
import android.taobao.windvane.urlintercept.WVURLIntercepterInterface
import android.taobao.windvane.webview.IWVWebView

class GalveMexUrlInterceptor : WVURLIntercepterInterface {
    override fun isNeedupdateURLRule(b: Boolean): Boolean {
        TODO("Not yet implemented")
    }

    override fun shouldOverrideUrlLoading(
        context: Context?,
        iwvWebView: IWVWebView?,
        url: String?
    ): Boolean {
        TODO("Not yet implemented")
    }

    override fun isOpenURLIntercept(): Boolean {
        TODO("Not yet implemented")
    }

    override fun updateURLRule() {
        TODO("Not yet implemented")
    }

}
