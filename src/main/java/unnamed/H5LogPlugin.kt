/*
 * Bridges page logging from the WindVane JS bridge for the "tpph5log" action. execute runs
 * handleLog and answers the callback with success, or with error if an exception is thrown. The
 * message "FeedPagePercent" reports a feed's read percentage through OscarExtService, using the
 * feedId from the page URL and the user's city code. Any other name is sent as a UT control hit,
 * with the data fields copied in as properties. onDestroy cancels pending Oscar requests tagged
 * with this plugin's hashCode.
 */
package unnamed

import android.net.Uri
import android.taobao.windvane.jsbridge.WVCallBackContext
import android.text.TextUtils
import com.taobao.movie.android.common.Region.RegionExtServiceImpl
import com.taobao.movie.android.integration.common.service.RegionExtService
import com.taobao.movie.android.integration.model.RegionMo
import com.taobao.movie.android.integration.oscar.service.OscarExtService
import com.taobao.movie.android.net.listener.MtopResultSimpleListener
import com.galvemex.android.h5container.api.base.GalveMexApiPlugin
import com.galvemex.android.h5container.utils.fastJSONfy
import com.ut.mini.UTAnalytics
import com.ut.mini.UTHitBuilders

class H5LogPlugin : GalveMexApiPlugin() {

    override fun execute(action: String?, params: String?, callback: WVCallBackContext?): Boolean {
        // Any other action returns false, so it is reported as not handled.
        return if (action == "tpph5log") {
            try {
                handleLog(params, callback)
                // Success is also sent when handleLog returns early on null params.
                callback?.success()
            } catch (e: Exception) {
                e.printStackTrace()
                callback?.error()
            }
            true
        } else {
            false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Requests are tagged with this plugin's hashCode in reportFeedInfo, so only this
        // instance's requests are cancelled.
        oscarService?.cancel(hashCode())
    }

    private val oscarService: OscarExtService? = ShawshankOscarExtService()

    private val regionService:RegionExtService<*>? = RegionExtServiceImpl()

    private fun handleLog(parms: String?, callback: WVCallBackContext?): Boolean {
        // Null params produce no logging at all, yet still count as handled.
        val `object` = parms?.fastJSONfy() ?: return true
        val name = `object`.getString("name")

        // TextUtils.equals tolerates a null name, which then falls through to the UT branch.
        if (TextUtils.equals("FeedPagePercent", name)) {
            val data = `object`.getJSONObject("data")
            if (data != null) {
                // Without a "percent" key nothing is reported.
                if (data.containsKey("percent")) {
                    val percentage = data.getString("percent")
                    val originUrl = mWebView.url
                    var feedId: String? = null

                    // feedId stays null when the current page URL has no such query parameter.
                    val uri = Uri.parse(originUrl)
                    if (uri.queryParameterNames?.contains("feedId") == true) {
                        feedId = uri.getQueryParameter("feedId")
                    }
                    oscarService?.let {
                        val userRegion: RegionMo? = regionService?.userRegion
                        val cid : String? =   userRegion?.cityCode;

                        // Concatenating with "" turns the percent into a string, so a null value
                        // becomes "null".
                        it.reportFeedInfo(hashCode(), cid, feedId, originUrl, null, "" + percentage, MtopResultSimpleListener())
                    }
                }
            }
        }else{
            // Every other name, including null, becomes a control hit on page Page_MVH5View with a
            // fixed spm.
            val utControlHitBuilder = UTHitBuilders.UTControlHitBuilder("Page_MVH5View", name)
            utControlHitBuilder.setProperty("spm", "a2115o.11425519")
            val data = `object`.getJSONObject("data")
            if (data != null) {
                for (k in data.keys) {
                    val v = data.getString(k)
                    utControlHitBuilder.setProperty(k, v)
                }
            }
            UTAnalytics.getInstance().defaultTracker.send(utControlHitBuilder.build())
        }
        return true
    }
}
