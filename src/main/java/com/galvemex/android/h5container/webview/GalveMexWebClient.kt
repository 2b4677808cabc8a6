/*
 * Wraps WVWebViewClient with a URL security check and app-level URL routing, and forwards page
 * lifecycle events to an optional IWebViewClient delegate. For each navigation,
 * shouldOverrideUrlLoading runs a fixed chain: the delegate pre-hook, the security interception,
 * the container's urlHandler, non-http handling, the delegate post-hook, and finally the
 * superclass. The isUrlChecking flag is shared across these callbacks. It is set when a URL is
 * intercepted and replaced by a safe-check URL, and cleared on navigation or when a page on the
 * check host finishes or fails.
 */
package com.galvemex.android.h5container.webview

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.taobao.windvane.webview.IWVWebView
import android.taobao.windvane.webview.WVWebViewClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

import com.galvemex.android.h5container.GalveMexH5Container
import com.galvemex.android.h5container.config.ConfigUpdater
import com.galvemex.android.h5container.config.GalveMexUrlChecker
import com.galvemex.android.h5container.utils.LogUtil

import unnamed.Logger

open class GalveMexWebClient @JvmOverloads constructor(
    context: Context?,
    doUrlCheck: Boolean = false,
    webClientImpl: IWebViewClient? = null
) : WVWebViewClient(context) {
    var doUrlCheck = doUrlCheck
    var webClientImpl: IWebViewClient? = webClientImpl
    /**
     * True between intercepting a URL and the check host page finishing or failing; while true,
     * needCheckUrl skips the security check.
     */
    var isUrlChecking = false

    /**
     * Checks only when checking is enabled and no check is running; e.g. doUrlCheck=true with
     * isUrlChecking=true gives false.
     */
    private fun needCheckUrl(): Boolean {
        return if (doUrlCheck && !isUrlChecking) {
            true
        } else {
            false
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        LogUtil.d("safecheck", "onPageFinished url：$url")
        // Only check-host pages reset the flag, so other pages finishing don't end a check in
        // progress.
        if (GalveMexUrlChecker.isCheckHostUrl(url)) {
            LogUtil.d("safecheck", "onPageFinished 状态重置 url：$url")
            isUrlChecking = false
        }
        super.onPageFinished(view, url)
        // The delegate receives null when the view is not a GalveMexWebView.
        webClientImpl?.onPageFinished((view as? GalveMexWebView), url)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        webClientImpl?.onPageStarted((view as? GalveMexWebView), url, favicon)
    }

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        if (GalveMexUrlChecker.isCheckHostUrl(failingUrl)) {
            isUrlChecking = false
        }
        super.onReceivedError(view, errorCode, description, failingUrl)
        Logger.log("picture-ucweb", "onReceivedError： $failingUrl  $description  code:$errorCode")
        webClientImpl?.onPageError((view as? GalveMexWebView), errorCode, description, failingUrl)
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        // Only main-frame failures reset the flag and reach the delegate; subresource errors are
        // passed to super only.
        if (request != null && request.isForMainFrame) { // 判断是主页面出错
            if (GalveMexUrlChecker.isCheckHostUrl(request.url?.toString())) {
                isUrlChecking = false
            }
            // WebResourceError's errorCode and description need API 23, so older devices skip the
            // delegate here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                webClientImpl?.onPageError((view as? GalveMexWebView), error?.errorCode, error?.description?.toString(), request.url?.toString())
            }
        }
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        if (GalveMexUrlChecker.isCheckHostUrl(request?.url?.toString())) {
            isUrlChecking = false
        }
        super.onReceivedHttpError(view, request, errorResponse)
        Logger.log(
            "picture-ucweb",
            "onReceivedHttpError： " + request?.url?.toString() + "  " + errorResponse?.reasonPhrase + "  code:" + errorResponse?.statusCode
        )
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // The pre-hook runs first; returning true stops all later handling, including the security
        // check.
        if (webClientImpl?.preShouldOverrideUrlLoading((view as? GalveMexWebView), url) == true) {
            return true
        }

        if (needCheckUrl() && GalveMexUrlChecker.shouldInterceptUrl4Security(url, mContext, view as? IWVWebView)) {
            LogUtil.w("safecheck", "shouldOverrideUrlLoading 状态true 拦截：$url")
            // Set before loading the safe URL so the next navigation skips the check; if
            // prepareSafeCheckUrl gives null, nothing loads but the original URL stays blocked.
            isUrlChecking = true
            GalveMexUrlChecker.prepareSafeCheckUrl(url, false)?.let { safeUrl ->
                (view as? GalveMexWebView)?.loadUrlWithoutCheck(safeUrl)
            }

            return true
        } else {
            // Any URL not intercepted clears the flag, including one skipped only because a check
            // was running.
            isUrlChecking = false
            LogUtil.w("safecheck", "shouldOverrideUrlLoading 状态false 不拦截：$url")
        }

        val activity = mContext as? Activity
        if (activity != null && url != null) {
            if (GalveMexH5Container.urlHandler?.shouldOverrideUrlLoading(activity, url, view as IWVWebView) == true) {
                // After the handler takes the URL, an empty back-forward list means nothing has
                // loaded here, so the activity is finished.
                view?.copyBackForwardList()?.run {
                    if (size == 0 && !activity.isFinishing) {
                        activity.finish()
                        return true
                    }
                    // The activity is also finished when the current history entry is whitelisted;
                    // the URL counts as handled either way.
                    if (ConfigUpdater.inRedirectWhiteList(currentItem?.url) && !activity.isFinishing) {
                        activity.finish()
                    }
                }
                return true
            }
        }

        if (url != null && !GalveMexUrlChecker.isHttpUrl(url)) {
            // Without a handler, non-http urls are left to the WebView itself
            val urlHandler = GalveMexH5Container.urlHandler ?: return false
            if (activity != null && urlHandler.handleUrl(activity, url, true, (view as? IWVWebView))) {
                return true
            }
        }

        // The post-hook runs only after every earlier step declined the URL.
        if (webClientImpl?.postShouldOverrideUrlLoading((view as? GalveMexWebView), url) == true) {
            return true
        }
        return super.shouldOverrideUrlLoading(view, url)
    }

    /**
     * Only logs (isRedirect needs API 24) and otherwise defers entirely to the superclass.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LogUtil.d("safecheck", "shouldOverrideUrlLoading: isRedirect=${request?.isRedirect} url= ${request?.url}")
        }
        return super.shouldOverrideUrlLoading(view, request)
    }
}
