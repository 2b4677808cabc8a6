/*
 * Routes a few navigation URIs to special targets. An "alime" host under the damai or tbmovie
 * scheme opens a dedicated page, and two H5 pages on the taopiaopiao hosts are swapped for offline
 * copies when the network is down. shouldInterceptor accepts any URI that has a context and is
 * non-empty, so handleInterceptor makes every real decision. It returns true only when it has
 * navigated.
 */
package com.taobao.movie.damai.impl

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.alibaba.pictures.cornerstone.protocol.INavigator
import com.taobao.movie.android.common.basebizserver.NetWorkHelper
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.common.scheme.NavigatorUtil
import com.taobao.movie.android.common.scheme.PageRouter

class DmNavigatorInterceptor : INavigator.INavigatorInterceptor {
    override fun shouldInterceptor(context: Context?, uri: Uri?, bundle: Bundle?, integer: Int?): Boolean =
        context != null && uri != null && uri.toString().isNotEmpty()

    override fun handleInterceptor(context: Context?, uri: Uri?, bundle: Bundle?, integer: Int?): Boolean {
        if (context == null || uri == null || uri.toString().isEmpty()) return false
        val requestCode = NavigatorUtil.getPicNavRequestCode(bundle)

        if ((uri.scheme == "damai" || uri.scheme == "tbmovie") && uri.host == "alime") {
            // A context that is not an Activity is passed on as null.
            PageRouter.openAlime(context as? Activity, bundle)
            return true
        }

        if (uri.scheme == "http" || uri.scheme == "https") {
            if (uri.authority == "m.taopiaopiao.com" || uri.authority == "m.wapa.taopiaopiao.com") {
                if (uri.path == "/shows/ticket/detail.html") {
                    // Without network, open the offline version of the page
                    if (!NetWorkHelper.isNetworkAvailable()) {
                        val newUrl = Uri.Builder()
                            .scheme(uri.scheme)
                            .authority(uri.authority)
                            .path("/shows/ticket/detail-offline2.html")
                            .encodedQuery(uri.encodedQuery)
                            .fragment(uri.fragment)
                            .build().toString()
                        // The rebuilt URL goes through the router conversion first, and the
                        // caller's bundle is forwarded unchanged.
                        MovieNavigator.navigate(context, PageRouter.toRouterUrl(newUrl), bundle)
                        return true
                    }
                } else if (uri.path == "/shows/orders.html") {
                    if (!NetWorkHelper.isNetworkAvailable()) {
                        // appendQueryParameter adds after the copied query, so ?a=1 becomes
                        // ?a=1&type=tickets, and with no query it becomes ?type=tickets.
                        val newUrl = Uri.Builder()
                            .scheme(uri.scheme)
                            .authority(uri.authority)
                            .path("/shows/orders-offline2.html")
                            .encodedQuery(uri.encodedQuery)
                            .appendQueryParameter("type", "tickets")
                            .fragment(uri.fragment)
                            .build().toString()
                        MovieNavigator.navigate(context, PageRouter.toRouterUrl(newUrl), bundle)
                        return true
                    }
                }
            }
        }
        // Every other URI, and the two pages while online, are left unhandled.
        return false
    }
}
