/*
 * Routes a UC web view's navigation and page events through an optional URL security check, the
 * container's host URL handler and scheme launching, on top of the WindVane base client. Page
 * start, finish and error events are passed to the optional IWebViewClient after the base class
 * handles them. The isUrlChecking flag is shared state: it is set when a URL is sent to the check
 * page. It is cleared when a check-host page finishes or fails, or when a URL passes without
 * interception. shouldOverrideUrlLoading tries its steps in a fixed order, and the first step that
 * claims the URL ends it.
 */
package com.galvemex.android.h5container.webview

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.taobao.windvane.extra.uc.WVUCWebViewClient
import android.taobao.windvane.webview.IWVWebView
import com.galvemex.android.h5container.GalveMexH5Container
import com.galvemex.android.h5container.config.ConfigUpdater
import com.galvemex.android.h5container.config.GalveMexUrlChecker
import com.galvemex.android.h5container.utils.LogUtil
import com.uc.webview.export.WebResourceRequest
import com.uc.webview.export.WebResourceResponse
import com.uc.webview.export.WebView
import unnamed.Logger

/**
 * doUrlCheck defaults to false, so the security check runs only when a caller enables it.
 */
open class GalveMexUCWebViewClient @JvmOverloads constructor(context: Context, var doUrlCheck: Boolean = false, var webClientImpl: IWebViewClient? = null) : WVUCWebViewClient(context) {

    /**
     * True from the moment a URL is redirected to the check page until that page finishes, fails
     * or a later URL passes unintercepted.
     */
    var isUrlChecking = false

    /**
     * For example, doUrlCheck true and isUrlChecking true gives false, so navigation during a
     * pending check is not checked again.
     */
    private fun needCheckUrl() = doUrlCheck && !isUrlChecking

    override fun onPageFinished(webView: WebView?, url: String?) {
        LogUtil.w("safecheck", "onPageFinished url：$url")
        // Only the check-host page clears the flag; finishing any other page leaves the pending
        // state unchanged.
        if (GalveMexUrlChecker.isCheckHostUrl(url)) {
            LogUtil.w("safecheck", "onPageFinished 状态重置 url：$url")
            isUrlChecking = false
        }
        super.onPageFinished(webView, url)
       webClientImpl?.onPageFinished(webView as? GalveMexUCWebView,url)
    }

    override fun onPageStarted(webView: WebView?, url: String?, bitmap: Bitmap?) {
        LogUtil.w("safecheck", "onPageStarted url：$url")
        super.onPageStarted(webView, url, bitmap)
        webClientImpl?.onPageStarted(webView as? GalveMexUCWebView,url,bitmap)
    }

    override fun onReceivedError(webView: WebView?, i: Int, s: String?, s1: String?) {
        LogUtil.d("safecheck", "onReceivedError：$s1")
        // Clearing here keeps a failed check page from disabling checks for all later navigations.
        if (GalveMexUrlChecker.isCheckHostUrl(s1)) {
            isUrlChecking = false
        }
        super.onReceivedError(webView, i, s, s1)
        webClientImpl?.onPageError(webView as? GalveMexUCWebView,i,s,s1)
        Logger.log("picture-ucweb", "onReceivedError： $s1  $s  code:$i")
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?,
                                     response: WebResourceResponse?) {
        LogUtil.d("safecheck", "onReceivedError：${request?.url?.toString()}")
        if (GalveMexUrlChecker.isCheckHostUrl(request?.url?.toString())) {
            isUrlChecking = false
        }
        super.onReceivedHttpError(view, request, response)

        // On older versions only the flag reset and logging happen; the error hook is not called.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            webClientImpl?.onPageError(view as? GalveMexUCWebView,response?.statusCode,response?.reasonPhrase,request?.url?.toString())
        }

        Logger.log("picture-ucweb", "onReceivedHttpError： ${request?.url?.toString()}  ${response?.reasonPhrase}  code:${response?.statusCode}")
    }

    override fun shouldOverrideUrlLoading(webView: WebView?, url: String?): Boolean {
        webClientImpl?.let {
            // A true result from the pre hook consumes the URL before the security check runs.
            if(it.preShouldOverrideUrlLoading(webView as? GalveMexUCWebView,url)){
                return true
            }
        }

        if (needCheckUrl()) {
            // 需要校验时，判断当前 URL 是否需要拦截
            val shouldIntercept = GalveMexUrlChecker.shouldInterceptUrl4Security(url, mContext?.get(), webView as? IWVWebView)
            if (shouldIntercept) {
                LogUtil.w("safecheck", "shouldOverrideUrlLoading 状态true 拦截：$url")
                // The flag is set before the check URL loads, so navigation from the check page is
                // not intercepted again.
                isUrlChecking = true
                (webView as? GalveMexUCWebView)?.loadUrlWithoutCheck(GalveMexUrlChecker.prepareSafeCheckUrl(url, false))
                return true
            }
        }

        // Any URL reaching this point was not intercepted, so the pending-check state ends.
        isUrlChecking = false
        LogUtil.w("safecheck", "shouldOverrideUrlLoading 状态false 不拦截：$url")


        //交给业务方处理
        val context = mContext?.get()
        val activity = if (context is Activity) context else null
        if (activity != null && url != null) {
            val handled = GalveMexH5Container.urlHandler?.shouldOverrideUrlLoading(activity, url, webView as IWVWebView) ?: false
            if (handled) {
                // With no web view there is no history, and the handled URL is still reported as
                // consumed.
                val history = webView?.copyBackForwardList() ?: return true
                // An empty history means no page was shown, so the activity is closed rather than
                // left blank.
                if (history.size == 0 && !activity.isFinishing) {
                    activity.finish()
                    return true
                }
                val item = history.currentItem
                // The activity also closes when its current page is on the redirect whitelist;
                // otherwise it stays on that page.
                if (ConfigUpdater.inRedirectWhiteList(item?.url) && !activity.isFinishing) {
                    activity.finish()
                }
                return true
            }
        }


        // 唤起 Scheme
        url?.let {
            // With no urlHandler a non-http URL returns false. If handleUrl declines, return@let
            // yields Unit, so control falls through to the post hook.
            if (!GalveMexUrlChecker.isHttpUrl(it)) {
                //允许APP跳转
                GalveMexH5Container.urlHandler?.let { urlHandler ->
                    if (activity != null && urlHandler.handleUrl(activity, it, true, webView as? IWVWebView)) {
                        return true
                    }
                    return@let
                } ?: return false
            }
        }


        webClientImpl?.let {
            if(it.postShouldOverrideUrlLoading(webView as? GalveMexUCWebView?:null,url)){
                return true
            }
        }

        return super.shouldOverrideUrlLoading(webView, url)
    }


    /**
     * This request-based overload only logs and defers to the base class; none of the checks above
     * run here.
     */
    override fun shouldOverrideUrlLoading(webView: WebView?, request: WebResourceRequest?): Boolean {
        LogUtil.d("safecheck", "shouldOverrideUrlLoading: isRedirect=" + request?.isRedirect + " url= " + request?.url)
        return super.shouldOverrideUrlLoading(webView, request)
    }

}
