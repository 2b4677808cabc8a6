/*
 * Opens the URL carried by a push message: handlePushUrl rejects null or empty URLs, sends a
 * Page_All_OpenPushUrl tracking event when the URL has a push_type query value, then lets
 * MovieNavigator classify the URL. Only types 4 and 6 reach MovieNavigator.openFromPush, with type
 * 4 wrapped in an h5jump scheme, and every other type returns false.
 */
package unnamed

import android.net.Uri
import android.text.TextUtils
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.common.scheme.MovieNavigator
import kotlin.jvm.JvmStatic

object MovieAgooUtil {
    @Transient
    private var `$surgeonFlag`: ISurgeon? = null

    @JvmStatic
    fun handlePushUrl(url: String?, alarmPushId: String?) : Boolean {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "1")) {
            return surgeon!!.`surgeon$dispatch`("1", arrayOf<Any?>(url, alarmPushId)) as Boolean
        }
        if (url.isNullOrEmpty()) {
            return false
        }
        var realUrl: String = url
        // Failures while parsing or tracking are only logged, so they never stop the URL from
        // being opened.
        try {
            val pushType = UrlHelper.toBundle(Uri.parse(realUrl)).getString("push_type")
            if (!TextUtils.isEmpty(pushType)) {
                try {
                    UtTracker.newEvent().setName("Page_All_OpenPushUrl")
                        .addParam("push_type", pushType)
                        .addParam("url", Uri.encode(realUrl, "UTF-8"))
                        .send()
                } catch (e: Exception) {
                    Logger4.error("MovieAgooUtil", e.toString())
                }
            }
        } catch (e: Exception) {
            Logger4.error("MovieAgooUtil", e.toString())
        }
        Logger4.info("MovieAgooUtil", "url=$realUrl")
        when (MovieNavigator.getUrlType(url)) {
            4 -> {
                // The whole original URL is encoded into one url parameter, for example a?b=1
                // becomes a%3Fb%3D1.
                realUrl = "tbmovie://movie.example/h5jump?url=${Uri.encode(realUrl)}"
            }
            6 -> {
            }
            else -> {
                return false
            }
        }
        return MovieNavigator.openFromPush(realUrl, alarmPushId)
    }
}
