package com.galvemex.android.h5container.webview

import android.content.Context
import android.content.Intent
import android.taobao.windvane.extra.uc.WVUCWebView
import android.util.AttributeSet
import android.view.ViewGroup

/** The container's web view on the UC core (see [GalveMexWebView] for the system one). */
open class GalveMexUCWebView : WVUCWebView {
    private var dataOnActive: String? = null

    constructor(ctx: Context) : super(ctx)

    constructor(ctx: Context, attrs: AttributeSet?) : super(ctx, attrs)

    constructor(ctx: Context, attrs: AttributeSet?, defStyle: Int) : super(ctx, attrs, defStyle)

    /** Keeps what the page that this one opened handed back, for the page to read once it is active again. */
    fun setDataOnActive(data: String?) {
        dataOnActive = data
    }

    fun getDataOnActive(): String? = dataOnActive

    /** Loads the URL as it is (the safe-check page itself). */
    fun loadUrlWithoutCheck(url: String?) {
        super.loadUrl(url)
    }

    /** The page's own scroll position (the core view scrolls, not this frame). */
    fun realScrollY(): Int = coreView.scrollY

    /** Goes back in the page history; false when there is none. */
    fun back(): Boolean {
        if (canGoBack()) {
            goBack()
            return true
        }
        return false
    }

    /** A picture or file that the page asked for came back; the page hears of it by its own callback. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    /** Hide, stop scripts, detach from the parent, then destroy; destroy errors are printed, not thrown. */
    fun doDestory() {
        visibility = GONE
        settings.javaScriptEnabled = false
        (parent as? ViewGroup)?.removeView(this)
        try {
            destroy()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
