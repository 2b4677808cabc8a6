/*
 * Routes navigator URIs whose action path is "Flutter" or "flutter" to a FlutterBoost page.
 * shouldInterceptor only matches the action, while handleInterceptor accepts any non-opaque URI.
 * If Flutter is already initialized, it opens the route at once. Otherwise it installs the
 * "tppFlutterSo" group through SolidManager and, on success, initializes Flutter with the AOT
 * library name before opening the route. openFlutterRoute merges the URI data and the caller's
 * bundle into the route arguments and pushes the page named by flutter_path.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.alibaba.pictures.cornerstone.protocol.INavigator
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.FlutterBoostRouteOptions
import com.taobao.movie.android.solid.SolidManager
import com.taobao.movie.android.solid.listener.SoInstallListener
import com.taobao.movie.appinfo.MovieAppInfo
import com.taobao.movie.flutter.initFlutter
import com.taobao.movie.flutter.isInitialized

class FlutterNavigatorInterceptor : INavigator.INavigatorInterceptor {
    override fun shouldInterceptor(context: Context?, uri: Uri?, bundle: Bundle?, requestCode: Int?): Boolean {

        // Both a context and a URI are needed; if either is null, false is returned and this
        // interceptor does not claim the navigation.
        context ?: return false

        uri ?: return false

        val action = ActionUriHelper.parseActionPath(uri)
        return action == "Flutter" || action == "flutter"
    }

    override fun handleInterceptor(context: Context?, uri: Uri?, bundle: Bundle?, requestCode: Int?): Boolean {
        uri ?: return false

        if (uri.isOpaque) {
            return false
        }

        val url = uri.toString().trim()

        // When Flutter is not initialized, opening the route waits for the install callback, yet
        // true is returned at once. No route opens if the install fails or the AOT library name is
        // null.
        if (isInitialized()) {
            openFlutterRoute(url, bundle)
        } else {
            // Falls back to the context from AppContextProvider when the caller passed none.
            SolidManager.getInstance().installSoGroup(
                context ?: AppContextProvider.getContext(),
                "tppFlutterSo",
                object : SoInstallListener {
                    override fun onInstallSuccess() {
                        val aotSharedLibraryName = SolidManager.getInstance().aotSharedLibraryName
                        if (null != aotSharedLibraryName) {
                            initFlutter(MovieAppInfo.getInstance().application, aotSharedLibraryName)
                            openFlutterRoute(url, bundle)
                        }
                    }

                    override fun onInstallFail(
                        errorCode: String?,
                        desc: String?,
                    ) {
                    }

                    // Extra fields for the install listener: a developer message, the target url,
                    // and the bundle's text, or an empty string when there is no bundle.
                    override fun alarmExtraMap(): Map<String, String> {
                        val bundleInfo = bundle?.toString() ?: ""
                        return mapOf(
                            "msg2Dev" to "路由拦截，Flutter页面跳转失败",
                            "url" to url,
                            "params" to bundleInfo
                        )
                    }
                }
            )
        }
        return true
    }


    private fun openFlutterRoute(url: String, bundle: Bundle?) {

        val uri = Uri.parse(url)
        val path = uri.getQueryParameter("flutter_path")
        // Without a flutter_path query parameter there is no page to push, so nothing happens.
        if (TextUtils.isEmpty(path)) {
            return
        }

        // un_flutter defaults to true when absent; only a value of false or 0 stops the route from
        // opening.
        val unFlutter = uri.getBooleanQueryParameter("un_flutter", true)
        if (!unFlutter) {
            return
        }

        // Later writes overwrite earlier ones. The original URL goes in first under _f_origin_url,
        // then the entries from uri.toBundle(), then the caller's bundle, so a bundle key wins
        // over a URI entry with the same name. For example, the URI entry id=1 plus a bundle with
        // id=2 sends id=2.
        val mutableMapOf = mutableMapOf<String, Any?>()
        mutableMapOf["_f_origin_url"] = uri.toString()
        val queryBundle = uri.toBundle()

        queryBundle?.let { b ->
            b.keySet()?.forEach { key ->
                mutableMapOf[key] = b[key]
            }
        }

        bundle?.let { b ->
            b.keySet()?.forEach { key ->
                mutableMapOf[key] = b[key]
            }
        }

        val params = FlutterBoostRouteOptions.Builder()
            .i(path)
            .arguments(mutableMapOf)
            .build()

        FlutterBoost.instance().f().getDelegate().pushFlutterRoute(params)

    }

}
