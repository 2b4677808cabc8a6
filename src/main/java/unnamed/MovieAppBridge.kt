/*
 * Answers a host bridge's queries with this app's state: the resumed activity, debug flag, config
 * provider and home-page check. getValueByType dispatches on a string key, pushing, removing or
 * finishing activities in ActivityStackManager2, drawing QR bitmaps from a Bundle or reading the
 * current spm, and hands other keys to the base class.
 */
package unnamed

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils

import com.alibaba.pictures.cornerstone.common.IAppConfigProvider
import com.velnotor.oneservice.config.ConfigProviderProxy
import com.taobao.movie.android.app.home.activity.MainActivity
import com.taobao.movie.android.utils.CodeBitmapUtils
import com.taobao.movie.appinfo.MovieAppInfo

class MovieAppBridge : BaseBridge() {
    override fun getTopActivity(): android.app.Activity {
        // Throws NullPointerException when no activity is resumed.
        return MovieAppInfo.getInstance().resumedActivity!!
    }

    override fun isFromInside(): Boolean? {
        return MovieAppInfo.getInstance().isDebugConfigEnabled
    }

    override fun getAppConfigProvider(): IAppConfigProvider? {
        return AppConfigImpl()
    }

    override fun getValueByType(type: String, params: Any?): Any? {
        // The activity keys also require an Activity param; with any other param they fall through
        // to the base lookup.
        return if ("BizKey_GET_RecommendAvailability" == type) {
            ConfigProviderProxy.isDMRecommendAvailability()
        } else if ("BizKey_SAVE_Activity2Stack" == type && params is Activity) {
            ActivityStackManager2.getInstance().push(params)
            null
        } else if ("BizKey_REMOVE_Activity2Stack" == type && params is Activity) {
            ActivityStackManager2.getInstance().remove(params)
            null
        } else if ("BizKey_NAV_CLEARTOP" == type && params is Activity) {
            ActivityStackManager2.getInstance().finishAll()
            null
        } else if ("BizKey_SAVE_UTAppLaunchManager" == type) {
            null
        } else if ("BizKey_GET_DecodeToBitmap" == type && params is Bundle) {
            try {
                val url = params.getString("url")
                // Bundle.getInt yields 0 when size is absent.
                val size = params.getInt("size")
                return CodeBitmapUtils.createQrBitmap(url, size)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // decoding failed: fall back to the default lookup
            super.getValueByType(type, params)!!
        } else if (TextUtils.equals("currentSqm", type)) {
            return SqmKeeper.getInstance().getCurrentSpm()
        } else {
            // Here and in the QR fallback, the !! throws if the base class returns null.
            super.getValueByType(type, params)!!
        }
    }

    override fun isHomePageFront(checkCover: Boolean?): Boolean {
        val activity = AppEntry.getDispatcher().topActivity
        return if (activity is MainActivity) {
            // A null or false checkCover treats any MainActivity on top as front.
            if (checkCover == true) {
                activity.isMainPageFront
            } else {
                true
            }
        } else {
            false
        }
    }
}
