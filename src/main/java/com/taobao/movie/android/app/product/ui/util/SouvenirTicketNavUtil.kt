/*
 * Provides top-level helpers that open souvenir ticket pages. Default list and detail addresses
 * are built once, when the file is loaded, through PicturesTools.convertTppDomain. Each opener
 * lets a config-center string under a fixed key replace the address, then hands the result to
 * Cornerstone's navigator proxy.
 */
package com.taobao.movie.android.app.product.ui.util

import android.content.Context
import com.alibaba.pictures.bricks.util.PicturesTools
import com.alibaba.pictures.cornerstone.Cornerstone
import com.alibaba.pictures.kit.utils.isMovieApp
import com.taobao.movie.android.integration.orange.ConfigUtil
import unnamed.BundleBuilder2

private var detailUrl =
    PicturesTools.convertTppDomain("https://m.tickets.example/tickets/moviemine/pages/souvenir/detail.html")
private var listUrl =
    PicturesTools.convertTppDomain("https://m.tickets.example/tickets/moviemine/pages/souvenir/list.html")

/**
 * Read-only view of the detail default, used as the fallback in openTicketDetailByOrderId.
 */
val detailUrlStr: String
    get() {
        return detailUrl
    }

fun openAlbumPage(context: Context) {
    val url = ConfigUtil.getConfigCenterString(
        "souvenir_album_page_config",
        listUrl
    )
    Cornerstone.getNavigatorProxy().handleUrl(context, url)
}

fun openTicketPage(context: Context, url: String?) {
    // A null url opens nothing; otherwise a configured value under the key replaces the caller's
    // url.
    if (url != null) {
        val configUrl = ConfigUtil.getConfigCenterString("souvenir_ticket_page_config", url)
        Cornerstone.getNavigatorProxy().handleUrl(context, configUrl)
    }
}

fun openTicketDetailByOrderId(context: Context, tbOrderId: String) {
    // Shares its config key with openTicketPage, so one configured value redirects both entry
    // points.
    val url1 = ConfigUtil.getConfigCenterString("souvenir_ticket_page_config", detailUrlStr)
    val bundle = BundleBuilder2.create("tbOrderId", tbOrderId)
    // The bizType parameter is added only in the movie app; otherwise only tbOrderId is passed.
    if (isMovieApp()) {
        bundle.putString("bizType", "Movie")
    }
    Cornerstone.getNavigatorProxy()
        .from(context).withUrl(url1).withParams(bundle).navigate()
}
