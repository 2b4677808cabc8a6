/*
 * Intercepts URIs whose action path is "Flutter" or "flutter" and pushes a FlutterBoost route
 * named by the flutter_path query parameter. If Flutter is already initialized, the route opens at
 * once. Otherwise the Flutter library is first installed through SolidManager, initFlutter runs
 * with the installed path, and only then is the route opened. Route arguments merge the URI's
 * parameters with the bundle's extras and keep the original URL under _f_origin_url.
 */
package com.taobao.movie.flutter

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.alibaba.pictures.cornerstone.Cornerstone
import unnamed.ActionUriHelper
import com.alibaba.pictures.cornerstone.protocol.INavigator
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.FlutterBoostRouteOptions
import com.taobao.movie.android.common.scheme.NavigatorUtil
import com.taobao.movie.android.solid.SolidManager
import com.taobao.movie.android.solid.listener.SoInstallListener
import com.taobao.movie.appinfo.MovieAppInfo

class FlutterNavigatorInterceptor : INavigator.INavigatorInterceptor {

    companion object {}

    override fun shouldInterceptor(context: Context?, uri: Uri?, bundle: Bundle?, integer: Int?): Boolean =
        context != null && uri != null && ActionUriHelper.parseActionPath(uri).let { it == "Flutter" || it == "flutter" }

    override fun handleInterceptor(context: Context?, uri: Uri?, bundle: Bundle?, integer: Int?): Boolean {
        // Query parsing needs a hierarchical URI, because getQueryParameter throws on opaque ones
        // such as mailto:.
        if (uri == null || uri.isOpaque) {
            return false
        }
        // 跳转flutter
        val url = uri.toString().trim()

        if (isInitialized()) {
            openFlutterRoute(url, bundle)
            return true
        }

        // Flutter is not ready yet: install the so first, then open the route
        SolidManager.getInstance().installSo(context ?: Cornerstone.instance.application, "tppFlutterSo", object : SoInstallListener {
            override fun onInstallSuccess() {
                // If no library path is available after install, nothing is opened.
                SolidManager.getInstance().getSoPath()?.also { soPath ->
                    initFlutter(application = MovieAppInfo.getInstance().application, aotSharedLibraryName = soPath)
                    openFlutterRoute(url, bundle)
                }
            }

            override fun onInstallFail(errorCode: String?, errorMessage: String?) {
            }

            // Extra fields for the failure report: the target URL and the bundle rendered as text.
            override fun alarmExtraMap(): Map<String, String> = mapOf(
                "msg2Dev" to "路由拦截，Flutter页面跳转失败",
                "url" to url,
                "params" to (bundle?.toString() ?: "")
            )
        })
        return true
    }

    private fun openFlutterRoute(url: String, bundle: Bundle?) {
        val uri = Uri.parse(url)
        val flutterPath: String? = uri.getQueryParameter("flutter_path")
        // This defaults to true when absent, and only "false" or "0" turns it off, so
        // ?un_flutter=0 suppresses the route.
        val unFlutter = uri.getBooleanQueryParameter("un_flutter", true)
        if (!TextUtils.isEmpty(flutterPath) && unFlutter) {
            val params: MutableMap<String, Any?> = LinkedHashMap()
            params["_f_origin_url"] = uri.toString()
            val uriBundle = NavigatorUtil.uriToBundle(uri)
            uriBundle?.keySet()?.forEach { key ->
                params[key] = uriBundle[key]
            }

            // Bundle extras are written after the URI values, so they win on a clash: ?id=1 with a
            // bundle id=2 yields id=2. This can also replace _f_origin_url.
            bundle?.keySet()?.forEach { key ->
                params?.set(key, bundle[key])
            }
            // The non-null assertion holds because the emptiness check above passed.
            val build = FlutterBoostRouteOptions.Builder().i(flutterPath!!).arguments(params).build()
            FlutterBoost.instance().plugin().getDelegate().pushFlutterRoute(build)
        }
    }
}
