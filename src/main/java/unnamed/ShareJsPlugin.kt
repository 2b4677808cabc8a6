/*
 * Handles the "share" JS bridge action by parsing params into ShareJsInfo and opening the h5share
 * page, tagging the request with this plugin's hash code. The outcome comes back later as a
 * ShareEvent on EventBus. Only events whose pluginHash matches this instance are answered, through
 * the saved callback. Registration happens at construction and ends in onDestroy, which also drops
 * the callback.
 */
package unnamed

import android.app.Activity
import android.os.Bundle
import android.taobao.windvane.jsbridge.WVCallBackContext
import com.alibaba.fastjson.JSONObject
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.integration.ShareInfo.ShareJsInfo
import com.galvemex.android.h5container.api.base.GalveMexApiPlugin
import de.greenrobot.event.EventBus

class ShareJsPlugin : GalveMexApiPlugin() {
    private var callbackContext: WVCallBackContext? = null

    init {
        EventBus.getDefault().register(this)
    }

    override fun execute(
        action: String?,
        params: String?,
        callback: WVCallBackContext?
    ): Boolean {
        if ("share" != action) return false
        // Without an Activity context the action is still claimed as handled, but nothing is
        // opened.
        val activity = mContext as? Activity ?: return true
        // Only the latest callback is kept, so a second share before the first event arrives
        // replaces it.
        callbackContext = callback
        var bundle: Bundle? = null
        try {
            bundle = Bundle()
            bundle.putSerializable(
                "shareJsInfo",
                JsonUtil.parseWithClass<ShareJsInfo>(params, ShareJsInfo::class.java)
            )
        } catch (e: Exception) {
            // The bundle was created before parsing, so if parsing throws, navigation still
            // happens without shareJsInfo.
            e.printStackTrace()
        }
        bundle?.apply {
            putInt("h5ShareType", 2)
            putInt("hashcode", this@ShareJsPlugin.hashCode())
            MovieNavigator.gotoActionAuto(activity, "h5share", this)
        }
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        callbackContext = null
    }

    fun onEventMainThread(event: ShareEvent?) {
        if (event == null || event.pluginHash != hashCode()) return
        callbackContext?.k(event.payload?.toJSONString())
    }

    class ShareEvent(var pluginHash: Int, var payload: JSONObject?)
}
