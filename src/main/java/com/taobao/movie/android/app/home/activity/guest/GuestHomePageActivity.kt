/*
 * Hosts a guest-mode web page. start() passes a page URL and title as intent extras. onCreate
 * styles the status bar, builds the title bar from the title extra, sets up the WebView with a
 * JavaScript bridge, and then loads the URL extra. GuestWebViewClient reads the same URL extra
 * again to decide which links may load. Back presses first walk back through the web history
 * before closing the activity.
 */
package com.taobao.movie.android.app.home.activity.guest

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.taobao.movie.android.common.scheme.PageRouter
import com.taobao.movie.android.commonui.utils.ImmersionStatusBar
import com.taobao.movie.android.commonui.widget.MTitleBar
import com.taobao.movie.android.commonui.widget.MToolBar
import com.taobao.movie.android.home.R

open class GuestHomePageActivity : AppCompatActivity() {

    companion object {
        /**
         * Keys for the intent extras that start() writes and that the title bar, the WebView
         * client and onCreate read.
         */
        private const val PAGE_URL = "guestPageUrl"
        private const val PAGE_TITLE = "guestPageitle"

        fun start(context: Context) {
            val intent = Intent(context, GuestHomePageActivity::class.java)
            // With both flags, an existing instance is reused instead of a new copy being stacked,
            // and any activities above it in the task are cleared.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.putExtra(PAGE_URL,  PageRouter.formatUrl("https://m.cinema-app.example/?bizpass_scan_m=true"))
            intent.putExtra(PAGE_TITLE,  "影迷之家")
            context.startActivity(intent)
        }
    }

    private var webView: WebView? = null

    private var toolbar: MToolBar? = null


    fun initTitleBar(commonTitleBar: MTitleBar?) {
        if (commonTitleBar == null){
            return
        }
        var title = intent.getStringExtra(PAGE_TITLE)
        commonTitleBar.setTitle(title)
        commonTitleBar.setLeftButtonText(getString(com.taobao.movie.android.home.R.string.icon_font_titlebar_back))
        commonTitleBar.setLineVisable(true)
        val backClickListener = View.OnClickListener {
            onBackPressed()
        }
        commonTitleBar.setLeftButtonListener(backClickListener)
    }


    protected fun initToolbar() {
        // The cast throws if the layout has no toolbar view or the view is not an MToolBar;
        // initTitleBar returns early when the toolbar has no title bar.
        toolbar = findViewById<View>(R.id.toolbar) as MToolBar
        toolbar!!.setType(1)
        setSupportActionBar(toolbar)
        this.initTitleBar(toolbar?.getTitleBar())
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView(){
        webView?.let {
            // The bridge is attached here, before onCreate calls loadUrl, so the start page's
            // script can already reach it.
            GuestPageJSBridge.addJsBridge(this, it)

            it.settings.layoutAlgorithm= WebSettings.LayoutAlgorithm.NORMAL
            it.settings.javaScriptEnabled = true
            it.settings.domStorageEnabled = true
            it.settings.databaseEnabled = true
            it.settings.useWideViewPort = true
            it.settings.loadWithOverviewMode = true
            it.settings.setSupportZoom(true)
            it.settings.builtInZoomControls = true
            it.webViewClient = GuestWebViewClient()
        }
    }

    override fun onBackPressed() {
        if (tryWebStackPop()) {
            return
        }
        super.onBackPressed()
    }

    /** Goes back in the web view history; returns false when there is nothing to go back to. */
    public open fun tryWebStackPop() : Boolean {
        // Any exception from the WebView is printed and treated as having no history, so the back
        // press falls through to closing the activity.
        try {
            if (webView?.canGoBack() == true) {
                webView?.goBack()
                return true
            }
        } catch (err: Exception) {
            err.printStackTrace()
        }
        return false
    }

    inner class GuestWebViewClient : WebViewClient(){
        // Only http(s) links on the start page's site (its domain or a subdomain of it) are loaded
        // in place; other links are ignored.
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // The site is the last two labels of the start URL's host: "a.b.c" gives "b.c". A host
            // of "b.c" or "x.b.c" then passes, while "xb.c" fails because the suffix check
            // includes the leading dot.
            val site = Uri.parse(intent.getStringExtra(PAGE_URL) ?: "").host?.split('.')?.takeLast(2)?.joinToString(".")
            val host = Uri.parse(url).host
            if (url.startsWith("http") && site != null && host != null && (host.equals(site, ignoreCase = true) || host.endsWith(".$site", ignoreCase = true))){
                view.loadUrl(url)
            }
            // Returning true for every URL stops the WebView's own navigation, so the page changes
            // only through the explicit loadUrl above.
            return true
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ImmersionStatusBar.setImmersive(window)
        ImmersionStatusBar.setStatusBarStyle(this, true)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_privacy_h5)
        initToolbar()
        // This must be assigned before initWebView, which skips all setup while webView is null.
        webView = findViewById(R.id.web_view)
        initWebView()

        webView?.loadUrl(intent.getStringExtra(PAGE_URL) ?: "")
    }
}
