package unnamed

import com.taobao.movie.android.app.ui.filmdetail.v2.utils.switchHostForEnv

/**
 * H5 page urls: the page host for the current environment (online or pre-release), and one query
 * parameter added to a url.
 */
object UrlHelper2 {

    /** The url with the host of the current environment; a bare path gets the h5 host. */
    @JvmStatic
    fun prepare(url: String): String = switchHostForEnv(url)

    @JvmStatic
    fun processUrl(url: String): String = prepare(url)

    /** The url with the parameter set, replacing a value already there. */
    @JvmStatic
    fun appendParam(url: String?, key: String, value: String?): String? = UrlHelper.addParam(url, true, key, value)

    @JvmStatic
    fun appendQueryParam(url: String?, key: String, value: String?): String? = appendParam(url, key, value)
}
