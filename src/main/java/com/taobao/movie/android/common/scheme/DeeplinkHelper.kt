package com.taobao.movie.android.common.scheme

import android.content.Context
import android.net.Uri
import android.os.Bundle

/**
 * The router's view of the official deeplinks: movie pages (app scheme or web) come first, show
 * pages are the fallback. The matching and the page tables are those of unnamed.DeeplinkHelper.
 */
object DeeplinkHelper {

    private val links = unnamed.DeeplinkHelper

    /** The action of a damai://V1/<action> link: its path without the leading slash. */
    fun getV1Action(uri: Uri): String? = uri.path?.removePrefix("/")

    fun isMatchedDeeplink(uri: Uri?): Boolean = links.isAppMovieLink(uri) || links.isWebMovieLink(uri)

    fun handleMatchedDeeplink(context: Context?, uri: Uri?, bundle: Bundle?): Boolean =
        links.openMoviePage(context, uri, bundle)

    fun isFallbackDeeplink(uri: Uri?): Boolean = links.isAppShowLink(uri) || links.isWebShowLink(uri)

    fun handleFallbackDeeplink(context: Context?, uri: Uri?, bundle: Bundle?): Boolean =
        links.openShowPage(context, uri, bundle)

    fun isAppLink(uri: Uri?): Boolean = isMatchedDeeplink(uri)

    fun openAppLink(context: Context?, uri: Uri?, bundle: Bundle?): Boolean = handleMatchedDeeplink(context, uri, bundle)

    fun isPlatformLink(uri: Uri?): Boolean = isFallbackDeeplink(uri)

    fun openPlatformLink(context: Context?, uri: Uri?, bundle: Bundle?): Boolean = handleFallbackDeeplink(context, uri, bundle)

    /** An app-scheme movie link, which carries its extras in the bundle. */
    fun isPrimaryLinkWithExtras(uri: Uri?): Boolean = links.isAppMovieLink(uri)

    /** An app-scheme show link, which carries its extras in the bundle. */
    fun isSecondaryLinkWithExtras(uri: Uri?): Boolean = links.isAppShowLink(uri)

    fun isPrimaryLink(uri: Uri?): Boolean = links.isWebMovieLink(uri)

    fun isSecondaryLink(uri: Uri?): Boolean = links.isWebShowLink(uri)

    fun openPrimaryLink(context: Context?, uri: Uri?, bundle: Bundle?): Boolean = links.openMoviePage(context, uri, bundle)

    fun openSecondaryLink(context: Context?, uri: Uri?, bundle: Bundle?): Boolean = links.openShowPage(context, uri, bundle)
}
