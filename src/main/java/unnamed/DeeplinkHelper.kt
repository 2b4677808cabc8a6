/*
 * Recognises movie and show deeplinks, in the custom schemes and in http(s), and opens the in-app
 * page they point to. A link qualifies when its scheme, its authority and its path prefix (/t for
 * movies, /m for shows) all match. The part of the path after the first three characters, the page
 * key, must also be in the movie or show map. The open methods turn that key into a page name for
 * MovieNavigator. Both maps are filled when the object is created and then trimmed by two config
 * lists, so every later lookup sees those removals.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.common.scheme.MovieNavigator

object DeeplinkHelper {

    /**
     * Target of forwarded calls; each method passes its own string index and an array of this plus
     * its arguments.
     */
    private var surgeonFlag: ISurgeon? = null

    /**
     * Maps a movie page key to the page name handed to MovieNavigator.gotoMovieAction; for
     * example, key movie-detail becomes showdetail. The map has to stay mutable, since entries are
     * put here and removed in init.
     */
    private val movieDeeplinkMap =
            MapBuilder.of(
                    "home", "home",
                    "profile", "profile"
            ).apply {
                put("movie-screening", "film")
                put("cinema-list", "cinema")
                put("vip-center", "member")
                put("movie-upcoming", "homeupcoming")
                put("movie-detail", "showdetail")
                put("movie-coupon-list", "myfcode")
                put("ext-coupon-list", "myextcoupon")
                put("show-coupon-list", "dmcoupon")
                put("schedules", "selectschedule")
                put("movie-cinema-list", "cinemalist")
                put("order-list", "myticket")
                put("ticket-detail", "orderdetail")
                put("seat", "seatpick")
                put("favorite-list", "wishlist")
                put("trailer-detail", "filmvideo")
                put("coupon-detail", "coupondetail")
                put("search", "goSearch")
                put("sale-goods-detail", "salegoodsdetail")
            }

    /**
     * Same role for show links; these page names go to MovieNavigator.gotoAppUri instead.
     */
    private val showDeeplinkMap = MapBuilder.of(
            "category", "channel",
            "show-detail", "projectdetail"
    ).apply {
        put("show-calendar", "cms_common_second_v3")
    }

    /**
     * Runs once, before any lookup. Each config value is parsed as a JSON list of strings, and
     * every non-empty entry is removed from its map. A listed key such as seat then makes the link
     * checks and open methods return false for it.
     */
    init {
        try {
            ConfigCenter2.getConfig().getString("dl_movie_unsupport", "").apply {
                ConfigCenter2.getJsonParser().parseArrayList(this, String::class.java)?.forEach {
                    if ((it as String).isNotEmpty()) {
                        movieDeeplinkMap.remove(it)
                    }
                }
            }
        } catch (e: Exception) {
            Logger2.e("DeeplinkHelper", e.toString())
        }
        // Separate try block, so a failure in the movie list is logged and the show list is still
        // applied, and the other way round.
        try {
            ConfigCenter2.getConfig().getString("dl_show_unsupport", "").apply {
                ConfigCenter2.getJsonParser().parseArrayList(this, String::class.java)?.forEach {
                    if ((it as String).isNotEmpty()) {
                        showDeeplinkMap.remove(it)
                    }
                }
            }
        } catch (e: Exception) {
            Logger2.e("DeeplinkHelper", e.toString())
        }
    }

    /**
     * Drops the first three path characters when the path starts with /t or /m and is longer than
     * three. /t/movie-detail gives movie-detail, while /t/ or a path with neither prefix gives
     * null. It does not report which prefix matched, so the link checks test the prefix
     * themselves. A null uri throws at the non-null assertion, which is why callers return false
     * for null first.
     */
    fun extractPageKey(uri: Uri?): String? {
        // When InstrumentAPI supports this index, the result comes from surgeonFlag's dispatch and
        // the body below is skipped; every method in this object repeats the pattern with its own
        // index.
        if (InstrumentAPI.support(surgeonFlag, "14")) {
            return surgeonFlag?.`surgeon$dispatch`("14", arrayOf(this, uri)) as String?
        }
        return uri!!.path?.let { path ->
            if ((path.startsWith("/t") || path.startsWith("/m")) && path.length > 3) {
                path.substring(3)
            } else {
                null
            }
        }
    }

    /**
     * 判断这个Uri是不是用于打开电影页面的链接.
     * @return true: 是电影页面的Deeplink(app scheme), false: 不是电影页面的Deeplink(app scheme).
     */
    fun isAppMovieLink(uri: Uri?): Boolean {
        if (InstrumentAPI.support(surgeonFlag, "9")) {
            return surgeonFlag?.`surgeon$dispatch`("9", arrayOf(this, uri)) as Boolean
        }
        if (uri == null) return false
        // The scheme, host and prefix test can be forwarded on its own under index 8, separately
        // from index 9 above.
        val flag = if (InstrumentAPI.support(surgeonFlag, "8")) {
            surgeonFlag?.`surgeon$dispatch`("8", arrayOf(this, uri)) as Boolean
        } else {
            isAppScheme(uri) && isOfficialHost(uri) && uri.path?.startsWith("/t") == true
        }
        // A matching prefix is not enough: the result is true only if the page key is still in
        // movieDeeplinkMap, and a null key falls through to false. Example: tbmovie scheme,
        // official host, path /t/seat gives key seat, which maps to seatpick, so the result is
        // true unless config removed seat.
        if (flag) {
            extractPageKey(uri)?.let { subPath ->
                return movieDeeplinkMap.containsKey(subPath)
            }
        }
        return false
    }

    /**
     * 判断这个Uri是不是用于打开演出页面的链接.
     * @return true: 是演出页面的Deeplink(app scheme), false: 不是演出页面的Deeplink(app scheme).
     */
    fun isAppShowLink(uri: Uri?): Boolean {
        if (InstrumentAPI.support(surgeonFlag, "13")) {
            return surgeonFlag?.`surgeon$dispatch`("13", arrayOf(this, uri)) as Boolean
        }
        if (uri == null) return false
        val flag = if (InstrumentAPI.support(surgeonFlag, "12")) {
            surgeonFlag?.`surgeon$dispatch`("12", arrayOf(this, uri)) as Boolean
        } else {
            isAppScheme(uri) && isOfficialHost(uri) && uri.path?.startsWith("/m") == true
        }
        if (flag) {
            extractPageKey(uri)?.let { subPath ->
                return showDeeplinkMap.containsKey(subPath)
            }
        }
        return false
    }

    /**
     * 判断这个Uri是不是用于打开电影页面的链接.
     * @return true: 是电影页面的Deeplink(http), false: 不是电影页面的Deeplink(http).
     */
    fun isWebMovieLink(uri: Uri?): Boolean {
        if (InstrumentAPI.support(surgeonFlag, "7")) {
            return surgeonFlag?.`surgeon$dispatch`("7", arrayOf(this, uri)) as Boolean
        }
        if (uri == null) return false
        val flag = if (InstrumentAPI.support(surgeonFlag, "6")) {
            surgeonFlag?.`surgeon$dispatch`("6", arrayOf(this, uri)) as Boolean
        } else {
            // The http(s) counterpart of isAppMovieLink; https on the official host with path
            // /t/order-list is accepted.
            isHttpScheme(uri) && isOfficialHost(uri) && uri.path?.startsWith("/t") == true
        }
        if (flag) {
            extractPageKey(uri)?.let { subPath ->
                return movieDeeplinkMap.containsKey(subPath)
            }
        }
        return false
    }

    /**
     * 判断这个Uri是不是用于打开演出页面的链接.
     * @return true: 是演出页面的Deeplink(http), false: 不是演出页面的Deeplink(http).
     */
    fun isWebShowLink(uri: Uri?): Boolean {
        if (InstrumentAPI.support(surgeonFlag, "11")) {
            return surgeonFlag?.`surgeon$dispatch`("11", arrayOf(this, uri)) as Boolean
        }
        if (uri == null) return false
        val flag = if (InstrumentAPI.support(surgeonFlag, "10")) {
            surgeonFlag?.`surgeon$dispatch`("10", arrayOf(this, uri)) as Boolean
        } else {
            isHttpScheme(uri) && isOfficialHost(uri) && uri.path?.startsWith("/m") == true
        }
        if (flag) {
            extractPageKey(uri)?.let { subPath ->
                return showDeeplinkMap.containsKey(subPath)
            }
        }
        return false
    }

    /**
     * 判断host是不是tickets.example或pre.tickets.example.
     * @return true: 是, false: 不是.
     */
    fun isOfficialHost(uri: Uri?): Boolean {
        if (InstrumentAPI.support(surgeonFlag, "5")) {
            return surgeonFlag?.`surgeon$dispatch`("5", arrayOf(this, uri)) as Boolean
        }
        // Compares the whole authority, which includes any user info or port, so the same host
        // with an explicit port is rejected; the string match is exact and case-sensitive.
        return uri!!.authority == "tickets.example" || uri.authority == "pre.tickets.example"
    }

    /**
     * 判断是不是http或https.
     * @return true: 是http或https, false: 不是http或https.
     */
    fun isHttpScheme(uri: Uri?): Boolean {
        // Exact, case-sensitive match on the parsed scheme; a null uri throws when the call is not
        // forwarded.
        return if (InstrumentAPI.support(surgeonFlag, "3")) {
            surgeonFlag?.`surgeon$dispatch`("3", arrayOf(this, uri)) as Boolean
        } else uri!!.scheme == "https" || uri.scheme == "http"
    }

    /**
     * 判断是不是自定义的Deeplink scheme.
     * @return true: 是Deeplink scheme, false: 不是Deeplink scheme.
     */
    fun isAppScheme(uri: Uri?): Boolean {
        return if (InstrumentAPI.support(surgeonFlag, "4")) {
            surgeonFlag?.`surgeon$dispatch`("4", arrayOf(this, uri)) as Boolean
        } else uri!!.scheme == "damai" || uri.scheme == "tbmovie"
    }

    /**
     * open演出页
     */
    fun openShowPage(context: Context?, uri: Uri?, bundle: Bundle?): Boolean {
        if (InstrumentAPI.support(surgeonFlag, "16")) {
            return surgeonFlag?.`surgeon$dispatch`("16", arrayOf(this, context, uri, bundle)) as Boolean
        }
        if (uri == null) return false
        // Only the page key is looked up here; scheme, host and prefix are not checked again.
        extractPageKey(uri)?.let { subPath ->
            val pageName: String? = showDeeplinkMap[subPath]
            // A missing key or empty page name returns false without navigating. Otherwise the
            // navigator's result is returned, with the bundle UrlHelper.fillBundleFromQuery builds
            // from the uri and the given bundle.
            if (!pageName.isNullOrEmpty()) {
                return MovieNavigator.gotoAppUri(context, pageName, UrlHelper.fillBundleFromQuery(uri, bundle))
            }
        }
        return false
    }

    /**
     * open电影页
     */
    fun openMoviePage(context: Context?, uri: Uri?, bundle: Bundle?): Boolean {
        if (InstrumentAPI.support(surgeonFlag, "17")) {
            return surgeonFlag?.`surgeon$dispatch`("17", arrayOf(this, context, uri, bundle)) as Boolean
        }
        if (uri == null) return false
        // Same lookup as openShowPage, but against movieDeeplinkMap and through gotoMovieAction.
        extractPageKey(uri)?.let { subPath ->
            val pageName: String? = movieDeeplinkMap[subPath]
            if (!pageName.isNullOrEmpty()) {
                return MovieNavigator.gotoMovieAction(context, pageName, UrlHelper.fillBundleFromQuery(uri, bundle))
            }
        }
        return false
    }

}
