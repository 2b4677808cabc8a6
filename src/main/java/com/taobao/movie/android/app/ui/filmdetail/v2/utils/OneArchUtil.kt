/*
 * Extension helpers that read tracking data from a OneArch item and report clicks and exposures
 * through UserTrackProviderProxy. parseTrackInfo pulls a TrackInfo out of JSON in the item's
 * component data, and putArg adds arguments to it. trackClick and trackExpose fill in a default
 * event name before sending.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.utils

import android.view.View
import com.alibaba.pictures.cornerstone.proxy.JSONParserProxy
import com.velnotor.oneservice.ut.TrackInfo
import com.velnotor.oneservice.ut.UserTrackProviderProxy
import com.taobao.movie.android.utils.LogUtil
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap

/**
 * Creates the args map on first use and returns the same TrackInfo, so calls can be chained.
 */
fun TrackInfo.putArg(key: String, value: String): TrackInfo {
    if (this.args == null) {
        this.args = HashMap()
    }
    this.args?.put(key, value)
    return this
}

@JvmOverloads
fun IItem<ItemValue>?.parseTrackInfo(key: String = ""): TrackInfo? {
    if (this == null || this.component.property.data?.getString("action") == null) {
        return null
    }
    // Parses the action string as JSON, takes the object under key, then parses its trackInfo
    // string into TrackInfo; a missing level or any parse failure is logged and gives null.
    try {
        val action = JSONObject(component.property.data?.getString("action")!!)
        val reportExt = action.getJSONObject(key)
        val trackInfoString = reportExt.getString("trackInfo")
        return JSONParserProxy.parseJson<TrackInfo>(trackInfoString, TrackInfo::class.java)
    } catch (e: JSONException) {
        LogUtil.e("actionStringParseToJSONObject", "JSONException Error")
    } catch (e: Exception) {
        LogUtil.e("actionStringParseToJSONObject", "Error")
    }

    return null
}

/**
 * 点击组件卡片事件
 */
fun TrackInfo.trackClick(needUpload: Boolean = false) {

    if (this.clickEventName.isNullOrEmpty()) {
        this.clickEventName = "default_block"
    }

    UserTrackProviderProxy.click(this, needUpload);
}

/**
 * 组件卡片曝光回调
 */
fun TrackInfo.trackExpose(view: View?) {
    // Without a view nothing is reported, and the expose event name is left untouched.
    if (view == null) {
        return
    }

    if (this.exposeEventName.isNullOrEmpty()) {
        this.exposeEventName = "default_block"
    }

    UserTrackProviderProxy.expose(view, this);
}
