/*
 * Serves the H5 action shareToChannel: it turns the JSON params into a ShareJsInfo, keeps the
 * caller's callback, and opens the h5share page with a bundle that carries this instance's hash
 * code. The share page's answer comes back as a ShareJsPlugin.ShareEvent on the EventBus, and
 * onEventMainThread passes its payload, as JSON text, to the stored callback. EventBus
 * registration starts at construction and ends in onDestroy, which also drops the callback.
 */
package unnamed

import android.app.Activity
import android.os.Bundle
import android.taobao.windvane.jsbridge.WVCallBackContext
import android.text.TextUtils
import com.alibaba.fastjson.JSONObject
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.integration.ShareInfo.H5ShareChannels
import com.taobao.movie.android.integration.ShareInfo.ShareJsInfo
import com.taobao.movie.android.integration.ShareInfo.ShareParam
import com.galvemex.android.h5container.api.base.GalveMexApiPlugin
import com.galvemex.android.h5container.utils.fastJSONfy
import de.greenrobot.event.EventBus

class H5SharePlugin : GalveMexApiPlugin() {
    init {
        // Paired with EventBus.getDefault().unregister(this) in onDestroy; onEventMainThread is the receiving
        // method.
        EventBus.getDefault().register(this)
    }

    /**
     * Only the most recent shareToChannel callback is kept; a second call before the result
     * arrives replaces the first.
     */
    private var callbackContext: WVCallBackContext? = null

    override fun execute(action: String?, params: String?, callback: WVCallBackContext?): Boolean {
        // Any shareToChannel call reports handled, even when params, the parsed JSON or the
        // Activity is missing and nothing happens; every other action returns false.
        var handled = false
        when (action) {
            "shareToChannel" -> {
                if (params != null) {
                    val paramsObject = params.fastJSONfy()
                    if (paramsObject != null) {
                        val activity = mContext as? Activity
                        if (activity != null) {
                            this.callbackContext = callback
                            val bundle = Bundle()
                            val shareJsInfo = ShareJsInfo().apply {
                                channels = ArrayList()
                            }
                            try {
                                // If param is absent the !! throws and is caught below, so the
                                // bundle goes out without shareJsInfo while navigation still
                                // happens.
                                val paramJsObject = JsonUtils2.parseClassObject((paramsObject.get("param") as JSONObject?)!!.toJSONString(), ShareParam::class.java)
                                val paramName: String? = paramsObject.get("name") as String?
                                if (paramJsObject != null && !TextUtils.isEmpty(paramName)) {
                                    val h5ShareChannels = H5ShareChannels()
                                    h5ShareChannels.name = paramName
                                    h5ShareChannels.param = paramJsObject
                                    shareJsInfo.channels.add(h5ShareChannels)
                                }
                                bundle.putSerializable("shareJsInfo", shareJsInfo)
                            } catch (je: Exception) {
                                je.printStackTrace()
                            }
                            bundle.putInt("h5ShareType", 2)
                            // The hash code is how onEventMainThread later recognises the event
                            // meant for this instance.
                            bundle.putInt("hashcode", hashCode())
                            MovieNavigator.gotoActionAuto(activity, "h5share", bundle)
                        }
                    }
                }
                handled = true
            }
        }
        return handled
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        callbackContext = null
    }

    fun onEventMainThread(event: ShareJsPlugin.ShareEvent?) {
        // Only answer the share result that belongs to this plugin instance
        if (event != null && (event.pluginHash == hashCode())) {
            callbackContext?.k(event.payload?.let {
                var result: String? = it.toJSONString()
                result
            })
        }
    }
}
