/*
 * Appends a parameter to a URL, joining with '&' when a '?' is already present and with '?'
 * otherwise; an empty URL yields an empty string.
 */
package unnamed

object UrlParamAppender {
    fun appendParam(originalUrl: String, param: String): String {
        return if (originalUrl.length > 0) {
            if (originalUrl.contains("?")) {
                StringJoiner2.join(originalUrl, '&', param)
            } else {
                StringJoiner2.join(originalUrl, '?', param)
            }
        } else {
            ""
        }
    }
}
