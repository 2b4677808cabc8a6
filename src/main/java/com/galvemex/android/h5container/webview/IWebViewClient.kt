package com.galvemex.android.h5container.webview

import android.graphics.Bitmap
import android.taobao.windvane.webview.IWVWebView

/**
 * What a page that hosts the container wants to hear of the web view's loads, and where it may
 * take a URL over before (pre) or after (post) the container's own checks; true takes it over.
 */
interface IWebViewClient {
    fun onPageStarted(view: IWVWebView?, url: String?, favicon: Bitmap?)

    fun onPageFinished(view: IWVWebView?, url: String?)

    fun onPageError(view: IWVWebView?, errorCode: Int?, description: String?, url: String?)

    fun preShouldOverrideUrlLoading(view: IWVWebView?, url: String?): Boolean

    fun postShouldOverrideUrlLoading(view: IWVWebView?, url: String?): Boolean
}
