package unnamed

/**
 * H5 urls opened by the navigator, with the page host of the current environment
 * (see [UrlHelper2.prepare]).
 */
object UrlWrapper {

    @JvmStatic
    fun wrap(url: String): String = UrlHelper2.prepare(url)

    @JvmStatic
    fun normalize(url: String): String = UrlHelper2.prepare(url)
}
