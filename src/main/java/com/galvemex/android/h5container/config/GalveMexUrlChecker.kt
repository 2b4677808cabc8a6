/*
 * Decides whether a WebView navigation needs a security check, and builds redirect URLs to the
 * verification host that carry the encoded target and device id. Both paths read mutable switches
 * from GalveMexGlobalConfig and ConfigUpdater at call time, so their answers can change while the
 * app runs.
 */
package com.galvemex.android.h5container.config

import android.content.Context
import android.taobao.windvane.webview.IWVWebView
import com.ta.utdid2.device.UTDevice
import com.galvemex.android.h5container.utils.LogUtil
import java.net.URI
import java.net.URISyntaxException
import java.net.URLEncoder
import kotlin.jvm.JvmStatic

object GalveMexUrlChecker {

    /**
     * UT设备id，取不到时为空串
     */
    val utdid: String
        get() {

            val utdid = UTDevice.getUtdid(GalveMexGlobalConfig.context?.applicationContext)
            // Null or empty ids become an empty string, so URLEncoder.encode below always gets a
            // non-null value.
            return if (utdid.isNullOrEmpty()) "" else utdid
        }

    /**
     * 是否为安全校验域名的链接
     */
    fun isCheckHostUrl(url: String?): Boolean {
        if (url == null) {
            return false
        }
        // A malformed URL is treated as not on the verification host instead of throwing.
        val uri = try {
            URI(url)
        } catch (e: URISyntaxException) {
            return false
        }
        // Scheme and host must both match, ignoring case, so plain http on that host is not
        // exempt.
        return "https".equals(uri.scheme, ignoreCase = true) &&
                "login.example".equals(uri.host, ignoreCase = true)
    }

    fun isHttpUrl(url: String?): Boolean {
        // Null yields false; otherwise this is a case-sensitive prefix test on the raw string.
        return url?.startsWith("http")?:false || url?.startsWith("https")?:false
    }

    /**
     * 拼装安全校验跳转链接：
     * 扫码：/third/rurl.do?url=目标链接(urlencode)&utdid=设备id，appTag为DY时用/third/tpp/rurl.do
     * 页面内：/third/single/rurl.do?url=目标链接(urlencode)&utdid=设备id&domain=1或0（appTag为DY时为1）
     */
    fun prepareSafeCheckUrl(url: String?, isQRcode: Boolean = false): String? {
        // Null or empty input comes back unchanged, so null in gives null out.
        if (url.isNullOrEmpty()) {
            return url
        }
        //校验域名直接跳过
        if (isCheckHostUrl(url)) {
            return url
        }
        //客户端侧开关
        if (!GalveMexGlobalConfig.urlInterceptSwitch) {
            return url
        }

        if (isQRcode) {
            var newUrl = buildString {
                when(GalveMexGlobalConfig.appTag) {
                    "DY" -> {
                        append("https://login.example/third/tpp/rurl.do?url=")
                    }
                    else -> {
                        append("https://login.example/third/rurl.do?url=")
                    }
                }
                append(URLEncoder.encode(url, "UTF-8"))
                append("&utdid=")
                append(URLEncoder.encode(utdid, "UTF-8"))
            }
            LogUtil.d("safecheck", "扫码拼装url:$newUrl")
            return newUrl
        } else {
            var newUrl = buildString {
                append("https://login.example/third/single/rurl.do?url=")
                // Full percent-encoding keeps the target's own query from splitting the outer one;
                // for example a=1&b=2 becomes a%3D1%26b%3D2.
                append(URLEncoder.encode(url, "UTF-8"))
                append("&utdid=")
                append(URLEncoder.encode(utdid, "UTF-8"))
                when(GalveMexGlobalConfig.appTag) {
                    "DY" -> {
                        append("&domain=1")
                    }
                    else -> {
                        append("&domain=0")
                    }
                }
            }
            LogUtil.d("safecheck", "页面内拼装url:$newUrl")
            return newUrl
        }
    }

    /**
     * Returns true to intercept. A null view, a non-http URL, or the local or global switch being
     * off lets the URL pass first. With the whitelist switch off, every remaining http URL is
     * intercepted, the verification host included.
     */
    @JvmStatic
    fun shouldInterceptUrl4Security(
        url: String?,
        context: Context?,
        view: IWVWebView?
    ): Boolean {
        if (view == null) {
            return false
        }

        if (!isHttpUrl(url)) {
            return false
        }
        //客户端侧开关
        if (!GalveMexGlobalConfig.urlInterceptSwitch) {
            return false
        }
        //服务器全局开关
        if (!ConfigUpdater.urlGlobalSwitch) {
            return false
        }

        //服务器页面白名单开关，关闭时全部拦截
        if (!ConfigUpdater.urlClientSwitch) {
            return true
        }
        //校验域名直接跳过
        if (isCheckHostUrl(url)) {
            return false
        }

        //黑名单
        if(ConfigUpdater.inPageBlackList(url)) {
            return true
        }

        //白名单，页面内
        if(ConfigUpdater.inPageWhiteList(url)) {
            return false
        }

        // URLs on neither list are intercepted by default.
        return true
    }
}
