/*
 * A WindVane web view whose three constructors each run init to apply global config: remote
 * content debugging when the debug flag is set, and a suffix added to the user agent. doDestory
 * tears the view down in order: it hides the view, turns off JavaScript, detaches it from its
 * parent, drops its children, then destroys it, printing any exception from destroy.
 */
package com.galvemex.android.h5container.webview

import android.content.Context
import android.taobao.windvane.webview.WVWebView
import android.util.AttributeSet
import android.view.ViewGroup

import com.galvemex.android.h5container.config.GalveMexGlobalConfig

open class GalveMexWebView : WVWebView {
    constructor(ctx: Context?) : super(ctx) {
        init()
    }

    constructor(ctx: Context?, attrs: AttributeSet?) : super(ctx, attrs) {
        init()
    }

    constructor(ctx: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        ctx,
        attrs,
        defStyle
    ) {
        init()
    }

    override fun loadUrl(url: String) {
        super.loadUrl(url)
    }

    /** Loads the URL as it is (the safe-check page itself). */
    fun loadUrlWithoutCheck(url: String) {
        super.loadUrl(url)
    }

    fun doDestory() {
        visibility = GONE
        settings.javaScriptEnabled = false

        (parent as? ViewGroup)?.removeView(this)

        removeAllViews()

        try {
            destroy()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun init() {
        if (GalveMexGlobalConfig.enableDebug) {
            setWebContentsDebuggingEnabled(true)
        }

        // Appends rather than replaces, so the base agent string is kept and the configured suffix
        // follows it.
        settings.userAgentString =
            settings.userAgentString + GalveMexGlobalConfig.uaExtra
    }

    override fun onResume() {
        super.onResume()
    }
}
