/*
 * Turns WindVane event 3005, whose first parameter is a JSON string, into an in-app local
 * broadcast. onEvent parses that string into H52NativeEvent, builds the intent action from its
 * event name, copies each param entry in as a string extra and sends the intent through
 * LocalBroadcastManager on the application context. It returns null in every case.
 */
package com.taobao.movie.android.common.h5windvane

import android.content.Intent
import android.taobao.windvane.service.WVEventContext
import android.taobao.windvane.service.WVEventListener
import android.taobao.windvane.service.WVEventResult

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.alibaba.fastjson.JSONObject
import com.taobao.movie.appinfo.MovieAppInfo

import java.io.Serializable

import unnamed.JsonUtils2

class MovieH5EventListener : WVEventListener {
    override fun onEvent(id: Int, context: WVEventContext?, vararg params: Any): WVEventResult? {
        if (id == 3005) {
            var h52NativeEvent: H52NativeEvent? = null
            try {
                // A non-String first argument, an empty params array or a parse error leaves
                // h52NativeEvent null, because the exception is swallowed, and then nothing is
                // broadcast.
                val jsonString = if (params[0] is String) params[0] as String else null
                h52NativeEvent = JsonUtils2.parseClassObject<H52NativeEvent>(jsonString, H52NativeEvent::class.java)
            } catch (e: Exception) {
            }
            if (h52NativeEvent != null && h52NativeEvent.event != null) {
                val intent = Intent()
                // For example, event "refresh" gives the action "NEBULANOTIFY_refresh".
                intent.action = "NEBULANOTIFY_" + h52NativeEvent.event
                // Null values stay null extras, and nested JSON values arrive as their toString
                // text.
                h52NativeEvent.param?.let { jsonObject ->
                    jsonObject.entries.forEach { entry ->
                        intent.putExtra(entry.key, entry.value?.toString())
                    }
                }
                val localBroadcastManager = LocalBroadcastManager.getInstance(MovieAppInfo.getInstance().application)
                localBroadcastManager.sendBroadcast(intent)
            }
        }
        return null
    }

    class H52NativeEvent : Serializable {
        var event: String? = null
        var param: JSONObject? = null
    }
}
