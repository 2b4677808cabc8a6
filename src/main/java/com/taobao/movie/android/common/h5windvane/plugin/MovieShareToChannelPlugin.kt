/*
 * Shares to one named channel that the H5 page picks, then returns the result to the page. execute
 * reads a JSON object with "name" and "param" keys and wraps them as the only entry in a
 * ShareJsInfo channel list. It opens the same "h5share" page as MovieSharePlugin, with h5ShareType
 * 2 and this plugin's hash code. The result comes back as MovieSharePlugin.H5ShareEvent and is
 * matched by that hash code. Registration in init and unregistration in onDestroy set the window
 * in which events are received.
 */
package com.taobao.movie.android.common.h5windvane.plugin

import android.app.Activity
import android.os.Bundle
import android.taobao.windvane.jsbridge.WVCallBackContext
import android.text.TextUtils
import com.alibaba.fastjson.JSONObject
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.integration.ShareInfo.H5ShareChannels
import com.taobao.movie.android.integration.ShareInfo.ShareJsInfo
import com.taobao.movie.android.integration.ShareInfo.ShareParam
import com.taobao.movie.android.utils.FastJsonTools
import com.galvemex.android.h5container.api.base.GalveMexApiPlugin
import com.galvemex.android.h5container.utils.fastJSONfy
import de.greenrobot.event.EventBus

class MovieShareToChannelPlugin : GalveMexApiPlugin() {
    init { EventBus.getDefault().register(this) }

    private var callbackContext: WVCallBackContext? = null

    override fun execute(action: String?, params: String?, callbackContext: WVCallBackContext?): Boolean {
        var handled = false
        if ("shareToChannel" == action) {
            handled = true
            if (params != null) {
                // When params is null, cannot be parsed, or mContext is not an Activity, nothing
                // is opened and no callback is called, but true is still returned.
                val context = mContext as? Activity
                val data = params.fastJSONfy()
                if (data != null && context != null) {
                    // 获取到不会为空的数据, 才调用
                    this.callbackContext = callbackContext
                    val b = Bundle()

                    val item = ShareJsInfo()
                    // The list is created empty so that a missing name or param leaves zero
                    // channels instead of a null list.
                    item.channels = ArrayList<H5ShareChannels>()
                    try {
                        // A missing or non-object "param" throws here, so the catch skips
                        // shareJsInfo, but the page still opens.
                        val param_data = data["param"] as JSONObject
                        val param = FastJsonTools.fromJsonClass(param_data.toJSONString(), ShareParam::class.java)
                        val channel_name = data["name"] as String?

                        if (param != null && !TextUtils.isEmpty(channel_name)) {
                            val channels = H5ShareChannels()
                            channels.name = channel_name
                            channels.param = param

                            item.channels.add(channels)
                        }
                        b.putSerializable("shareJsInfo", item)
                    } catch (e: Exception) {
                        // 这里不抛异常,防止H5分享报错
                        e.printStackTrace()
                    }

                    b.putInt("h5ShareType", 2)
                    // 分享回调事件通过hashcode找回当前插件
                    b.putInt("hashcode", hashCode())
                    MovieNavigator.navigateTo(context, "h5share", b)
                }
            }
        }
        return handled
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        callbackContext = null
    }

    /**
     * Listens for the event type that MovieSharePlugin declares, and answers only when the event's
     * hash code matches the one this instance put in its bundle.
     */
    fun onEventMainThread(event: MovieSharePlugin.H5ShareEvent?) {
        // 分享回调
        if (event != null && event.shareHashCode == hashCode()) {
            val c = callbackContext
            c?.success(event.shareData?.toJSONString())
        }
    }

    companion object
}
