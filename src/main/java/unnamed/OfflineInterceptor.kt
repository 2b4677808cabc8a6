/*
 * Redirects certain navigations. Links with the damai or tbmovie scheme and host alime open a page
 * through PageRouter. Ticket-detail and orders pages on the two listed hosts are swapped for
 * offline variants while NetWorkHelper reports no connection. shouldInterceptor only screens out a
 * null context or an empty uri, leaving the routing to handleInterceptor, which returns true
 * locally only after starting a navigation. Both methods, and the http branch, first offer the
 * call to the companion's `$surgeonFlag` dispatcher under keys "1", "2" and "3".
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.alibaba.pictures.cornerstone.protocol.INavigator
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.common.basebizserver.NetWorkHelper
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.common.scheme.PageRouter

class OfflineInterceptor : INavigator.INavigatorInterceptor {
    override fun shouldInterceptor(
        context: Context?,
        uri: Uri?,
        extras: Bundle?,
        requestCode: Int?
    ): Boolean {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "1")) {
            return surgeon!!.`surgeon$dispatch`("1", arrayOf<Any?>(this, context, uri, extras, requestCode)) as Boolean
        }
        // The only screening here is a non-null context and a non-empty uri string; scheme, host
        // and path checks happen in handleInterceptor.
        return context != null && uri != null && uri.toString().isNotEmpty()
    }

    override fun handleInterceptor(
        context: Context?,
        uri: Uri?,
        extras: Bundle?,
        requestCode: Int?
    ): Boolean {
        // 当没有网络时拦截页面并跳转到本地界面
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "2")) {
            return surgeon!!.`surgeon$dispatch`("2", arrayOf<Any?>(this, context, uri, extras, requestCode)) as Boolean
        }
        context ?: return false
        uri ?: return false
        val scheme = uri.toString()
        if (scheme.isEmpty()) {
            return false
        }
        // npRequestCode is computed before branching, but it is only passed on in the key "3"
        // dispatch.
        val npRequestCode = UrlHelper.getPicNavRequestCode(extras)
        if (uri.scheme == "damai" || uri.scheme == "tbmovie") {
            if (uri.host == "alime") {
                // as? passes null for a non-Activity context instead of throwing, and the method
                // returns true either way.
                PageRouter.launchDMOfficialSecretaryPage(context as? Activity, extras)
                return true
            }
        } else if (uri.scheme == "http" || uri.scheme == "https") {
            val offlineSurgeon = `$surgeonFlag`
            return if (InstrumentAPI.support(offlineSurgeon, "3")) {
                offlineSurgeon!!.`surgeon$dispatch`("3", arrayOf<Any?>(this, context, uri, extras, npRequestCode)) as Boolean
            } else {
                // authority includes any port or user info, so a listed host written with an
                // explicit port does not match.
                val host = uri.authority
                var url = ""
                if (host == "m.tickets.example" || host == "m.wapa.tickets.example") {
                    if (uri.path == "/shows/ticket/detail.html") {
                        // Online requests skip the rewrite and end with false.
                        if (!NetWorkHelper.isOnline()) {
                            // Only the path changes; scheme, authority, encoded query and fragment
                            // are copied. For example, a detail page with query id=5 becomes the
                            // detail-offline2 path with id=5.
                            url = Uri.Builder()
                                .scheme(uri.scheme)
                                .authority(uri.authority)
                                .path("/shows/ticket/detail-offline2.html")
                                .encodedQuery(uri.encodedQuery)
                                .fragment(uri.fragment)
                                .build().toString()
                            // The rebuilt URL goes through normalizeHostForEnv before the H5 page
                            // is opened.
                            MovieNavigator.gotoH5(
                                context, PageRouter.normalizeHostForEnv(url), extras
                            )
                            return true
                        }
                    } else if (uri.path == "/shows/orders.html") {
                        if (!NetWorkHelper.isOnline()) {
                            url = Uri.Builder()
                                .scheme(uri.scheme)
                                .authority(uri.authority)
                                .path("/shows/orders-offline2.html?type=tickets")
                                .encodedQuery(uri.encodedQuery)
                                .fragment(uri.fragment)
                                .build().toString()
                            MovieNavigator.gotoH5(
                                context, PageRouter.normalizeHostForEnv(url), extras
                            )
                            return true
                        }
                    }
                }
                // Unlisted hosts, other paths and the online state all give false.
                false
            }
        }
        // Reached for schemes other than http and https, and for damai or tbmovie links whose host
        // is not alime.
        return false
    }

    companion object {
        /**
         * Held in the companion, so every instance of the interceptor reads the same dispatcher.
         */
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }
}
