/*
 * Opens a push notification URL and reports whether it was handled. It first sends a DogCat event
 * when the URL carries a push_type, then routes by MovieNavigator.getUrlType to openFromPush.
 * Tracking errors are caught and logged, so they never stop the navigation step. The shared
 * $surgeonFlag can take over the whole call through InstrumentAPI.
 */
package com.taobao.movie.android.common.agoo

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.alibaba.pictures.ut.DogCat
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.common.scheme.NavigatorUtil
import com.taobao.movie.android.utils.LogUtil
import kotlin.jvm.JvmStatic

object MovieAgooUtil {

    @Transient
    private var `$surgeonFlag`: ISurgeon? = null

    @JvmStatic
    fun handlePushUrl(url: String?, builderId: String?): Boolean {
        if (InstrumentAPI.support(`$surgeonFlag`, "1")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("1", arrayOf(url, builderId)) as Boolean
        } else {
            // Null or empty URLs return false before any tracking.
            if (url.isNullOrEmpty()) {
                return false
            }
            //上报
            try {
                val bundle: Bundle = NavigatorUtil.uriToBundle(Uri.parse(url))
                val pushType = bundle.getString("push_type")
                // URLs without a push_type send no event.
                if (!TextUtils.isEmpty(pushType)) {
                    try {
                        DogCat.customEvent().setEventName("Page_All_OpenPushUrl")
                            .addProperty("push_type", pushType)
                            .addProperty("url", Uri.encode(url, "UTF-8"))
                            .send()
                    } catch (e: Exception) {
                        LogUtil.logError("MovieAgooUtil", e.toString())
                    }
                }
            } catch (e: Exception) {
                LogUtil.logError("MovieAgooUtil", e.toString())
            }
            LogUtil.logDebug("MovieAgooUtil", "url=$url")
            var tmpUrl = url
            var handle = false
            // 类型4经h5跳转页打开，类型6直接打开，其余类型不处理
            when (MovieNavigator.getUrlType(url)) {
                4 -> {
                    tmpUrl = "sampleapp://app.example/h5jump?url=" + Uri.encode(url)
                    handle = MovieNavigator.openFromPush(tmpUrl, builderId)
                }
                // Type 6 URLs are opened unchanged.
                6 -> handle =
                    MovieNavigator.openFromPush(tmpUrl, builderId)
                else -> {
                }
            }
            return handle
        }
    }
}
