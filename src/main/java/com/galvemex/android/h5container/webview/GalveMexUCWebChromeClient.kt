/*
 * A chrome client built on the WindVane UC base that overrides both file-chooser hooks, the
 * array-of-Uri form and the single-Uri form, only to hand them to the parent. Because the class is
 * open, subclasses can change either hook.
 */
package com.galvemex.android.h5container.webview

import android.content.Context
import android.net.Uri
import android.taobao.windvane.extra.uc.WVUCWebChromeClient
import android.webkit.ValueCallback

import com.uc.webview.export.WebChromeClient
import com.uc.webview.export.WebView

/**
 * The context goes straight to the parent constructor; nothing is stored here.
 */
open class GalveMexUCWebChromeClient(context: Context) : WVUCWebChromeClient(context) {
    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ): Boolean {
        return super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
    }

    override fun openFileChooser(valueCallback: ValueCallback<Uri>?) {
        super.openFileChooser(valueCallback)
    }
}
