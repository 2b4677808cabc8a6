/*
 * Opens the native share page with a payload the H5 page built in full, and returns the share
 * result to the page. execute parses params into a ShareJsInfo, keeps the callback, and navigates
 * to "h5share" with a bundle that holds the payload and this plugin's hash code. An H5ShareEvent
 * carrying the same hash code is then passed to the stored callback. Events arrive only between
 * registration in init and onDestroy.
 */
package com.taobao.movie.android.common.h5windvane.plugin

import android.app.Activity
import android.os.Bundle
import android.taobao.windvane.jsbridge.WVCallBackContext
import com.alibaba.fastjson.JSONObject
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.integration.ShareInfo.ShareJsInfo
import com.taobao.movie.android.utils.FastJsonTools
import com.galvemex.android.h5container.api.base.GalveMexApiPlugin
import de.greenrobot.event.EventBus

class MovieSharePlugin : GalveMexApiPlugin() {
    init { EventBus.getDefault().register(this) }

    // 回调context
    private var callbackContext: WVCallBackContext? = null

    override fun execute(action: String?, params: String?, callbackContext: WVCallBackContext?): Boolean {
        var handled = false
        if ("share" == action) {
            // 来自于H5发起分享,分享内容是通过H5完全拼装好的
            handled = true
            val context = mContext
            if (context != null && context is Activity) {
                // Each share call replaces the stored callback, so only the latest call receives
                // the result.
                this.callbackContext = callbackContext
                var b: Bundle? = null
                try {
                    b = Bundle()
                    val sharedItem: ShareJsInfo = FastJsonTools.fromJsonClass(params, ShareJsInfo::class.java)
                    b.putSerializable("shareJsInfo", sharedItem)
                } catch (e: Exception) {
                    // 这里不抛异常,防止H5分享报错
                    e.printStackTrace()
                }
                // If parsing throws, the bundle is still sent without shareJsInfo, and the call is
                // still reported as handled.
                if (b != null) {
                    b.putInt("h5ShareType", 2)
                    // 分享回调事件通过hashcode找回当前插件
                    b.putInt("hashcode", hashCode())
                    MovieNavigator.navigateTo(context as Activity?, "h5share", b)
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
     * EventBus runs this on the main thread for every posted H5ShareEvent, and the channel plugin
     * receives the same events, so the hash-code match decides which plugin answers.
     */
    fun onEventMainThread(event: H5ShareEvent?) {
        // 分享回调
        if (event != null && event.shareHashCode == hashCode()) {
            val c = callbackContext
            c?.success(event.shareData?.toJSONString())
        }
    }

    /**
     * shareHashCode must equal the value stored under "hashcode" in the launching bundle; a null
     * shareData yields success(null).
     */
    class H5ShareEvent constructor(var shareHashCode: Int, var shareData: JSONObject?)

    companion object
}
