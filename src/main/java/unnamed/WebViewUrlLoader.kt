/*
 * Loads a URL into a WebView. URLs flagged by UrlChecker go through a JavaScript location.replace,
 * with the part after a single redirectURL= marker converted by StringParamUtils, and then
 * FailureMonitor.commitFailureWithMessage is called. All other URLs load directly.
 */
package unnamed

import android.taobao.windvane.webview.IWVWebView
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

object WebViewUrlLoader {

    @Transient
    private var `$surgeonFlag`: ISurgeon? = null

    @JvmStatic
    fun loadUrlWithRedirect(url: String?, webView: IWVWebView?) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon!!.`surgeon$dispatch`("1", arrayOf<Any?>(url, webView))
            return
        }
        // A null WebView, or a null or empty URL, leaves the method without loading anything.
        if (webView != null && !url.isNullOrEmpty()) {
            if (UrlChecker.needsJsRedirect(url)) {
                var targetUrl: String? = url
                try {
                    if (url.contains("redirectURL=")) {
                        val original = url.split("redirectURL=")
                        // Only a single marker splits into exactly two parts. For example,
                        // a?redirectURL=b targets convert(1, "b"), while two markers keep the
                        // original URL.
                        if (original.size == 2) {
                            targetUrl = StringParamUtils.convert(1, url.split("redirectURL=").get(1))
                        }
                    }
                    // 转义后再拼入 JS 字符串，避免 URL 中的引号或换行破坏脚本
                    val escapedUrl = targetUrl
                        ?.replace("\\", "\\\\")
                        ?.replace("'", "\\'")
                        ?.replace("\n", "\\n")
                        ?.replace("\r", "\\r")
                    // 使用新 URL 重定向页面，并记录重定向路径日志
                    webView.loadUrl("javascript:location.replace('$escapedUrl');")
                } catch (e: Exception) {
                }
                // Runs for every flagged URL, even when the try threw. targetUrl is still the
                // original URL if the conversion did not complete.
                FailureMonitor.commitFailureWithMessage("1510001", targetUrl)
            } else {
                webView.loadUrl(url)
            }
        }
    }
}
