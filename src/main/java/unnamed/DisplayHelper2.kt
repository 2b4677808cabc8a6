/*
 * Works out screen-based widths and checks whether a URL looks like an image link. Each method
 * first asks InstrumentAPI whether the patch hook held in $surgeonFlag supports its id string. If
 * it does, the hook's result is returned and the local code is skipped. getScaledWidth is built on
 * getContentWidth, so any change to the content width also changes the scaled value.
 */
package unnamed

import android.app.Activity
import android.app.Application
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.alibaba.wireless.security.aopsdk.replace.android.util.DisplayMetrics

object DisplayHelper2 {

    private var `$surgeonFlag`: ISurgeon? = null

    fun getContentWidth(activity: Activity?): Int {
        val patch = this.`$surgeonFlag`
        if (InstrumentAPI.support(patch, "1")) {
            return patch!!.`surgeon$dispatch`("1", arrayOf(this, activity)) as Int
        }
        if (activity != null) {
            val _activity: Activity = activity
            // computed and returned for the activity
            return DisplayMetrics.getwidthPixels(DisplayUtils.getDisplayMetrics(_activity)) -
                    DisplayUtils.dpToPx(_activity, 24.0f)
        }

        // When activity is null, the result comes from the application's display metrics.
        // If the width is 1080 px and 24 dp is 72 px, the result is 1008.
        val _ctx: Application = AppContext.getInstance().getApplication()
        return DisplayMetrics.getwidthPixels(DisplayUtils.getDisplayMetrics(_ctx)) -
                DisplayUtils.dpToPx(_ctx, 24.0f)
    }

    fun getScaledWidth(activity: Activity?): Int {
        val patch = this.`$surgeonFlag`
        if (InstrumentAPI.support(patch, "2")) {
            return patch!!.`surgeon$dispatch`("2", arrayOf(this, activity)) as Int
        }
        // The Int product is formed before the float factor is applied. A content width of 1008
        // gives 1008 * 1000 = 1008000, and times 1.2f that is 1209600.
        return (getContentWidth(activity) * 1000 * 1.2f).toInt()
    }

    fun isImageUrl(url: String?): Boolean {
        val patch = this.`$surgeonFlag`
        if (InstrumentAPI.support(patch, "3")) {
            return patch!!.`surgeon$dispatch`("3", arrayOf(this, url)) as Boolean
        }
        // A null URL gives false. The "http" prefix check is case-sensitive and also lets "https"
        // through. An extension may appear anywhere in the URL, in any case, including inside a
        // path segment or query string.
        return url != null && url.startsWith("http") &&
                (url.contains("jpg", true) ||
                        url.contains("png", true) ||
                        url.contains("gif", true) ||
                        url.contains("webp", true) ||
                        url.contains("heic", true))
    }
}
