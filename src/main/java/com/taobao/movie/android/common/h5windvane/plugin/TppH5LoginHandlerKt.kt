/*
 * Loads a URL into a WindVane web view and unwraps login pages. For a login URL, the text after
 * "redirectURL=" is decoded and opened through JavaScript location.replace, and a failure event is
 * reported with the chosen URL. A null view or a null or empty URL does nothing.
 */
@file:JvmName("TppH5LoginHandlerKt")

package com.taobao.movie.android.common.h5windvane.plugin

import android.taobao.windvane.webview.IWVWebView
import com.taobao.movie.android.common.h5common.H5pluginHelper
import com.taobao.movie.android.common.util.MovieUrlUtil
import com.taobao.movie.android.sdk.infrastructure.monitor.MovieAppMonitor

/**
 * 对于WindVane的loadUrl的封装
 */
fun loadRedirectUrl(url: String?, imageView: IWVWebView?) {
    if (imageView != null && !url.isNullOrEmpty()) {
        if (H5pluginHelper.isLoginUrl(url)) {
            var reloadUrl = url
            try {
                //如果是登陆页面，则看是否带有跳转，然后reload跳到真实URL
                if (url.contains("redirectURL=")) {
                    val parts = url.split("redirectURL=").toTypedArray()
                    // Only a single marker is unwrapped. For "…?redirectURL=a%2Fb", the part
                    // "a%2Fb" is passed to MovieUrlUtil.decodeRepeatedly with 1, while a URL with
                    // two markers keeps the full login URL.
                    if (parts.size == 2) {
                        reloadUrl = MovieUrlUtil.decodeRepeatedly(
                            1,
                            url.split("redirectURL=").toTypedArray()[1]
                        )
                    }
                }
                // 转义后放入JS字符串字面量，避免注入脚本
                val safeUrl = reloadUrl?.replace("\\", "\\\\")?.replace("'", "\\'")
                    ?.replace("\n", "\\n")?.replace("\r", "\\r")
                // location.replace swaps out the current history entry, so going back does not
                // return to the login page.
                imageView.loadUrl("javascript:location.replace('$safeUrl');")
            } catch (ignore: Exception) {
            }
            // This also runs after a swallowed exception. reloadUrl is then either the original
            // URL or the decoded target, if decoding finished.
            MovieAppMonitor.reportFailureWithSource("1510001", reloadUrl)
            return
        }
        // URLs that are not login URLs are loaded unchanged.
        imageView.loadUrl(url)
    }
}
