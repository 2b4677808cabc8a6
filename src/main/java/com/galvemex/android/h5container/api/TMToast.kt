/*
 * Shows a toast for the JS-bridge action toast, reading a URL-encoded JSON payload with message
 * and duration. toast parses the payload and always answers the callback, while showToast chooses
 * between a centered system Toast and a custom ToastCompat view based on WVUtils.c(mContext). The
 * last ToastCompat is kept in toastCompat so the next custom toast cancels it first.
 */
package com.galvemex.android.h5container.api

import android.app.Activity
import android.taobao.windvane.jsbridge.WVCallBackContext
import android.taobao.windvane.jsbridge.WVResult
import android.taobao.windvane.jsbridge.utils.WVUtils
import android.text.TextUtils
import android.view.Gravity
import android.widget.Toast
import com.galvemex.android.h5container.api.base.GalveMexApiPlugin
import com.taobao.movie.android.commonui.utils.ToastCompat
import com.galvemex.android.h5container.widget.ToastView
import org.json.JSONObject
import java.net.URLDecoder

class TMToast : GalveMexApiPlugin() {
    private var toastCompat: ToastCompat? = null

    /**
     * Only the action toast is handled; any other action returns false.
     */
    override fun execute(action: String, params: String?, callback: WVCallBackContext): Boolean {
        var status = true
        if ("toast" == action) {
            this.toast(callback, params)
        } else {
            status = false
        }
        return status
    }

    /**
     * Synchronized on the plugin, so concurrent calls parse and show one after another and do not
     * race on toastCompat.
     */
    @Synchronized
    fun toast(callback: WVCallBackContext?, params: String?) {
        var text = ""
        var bLong = false
        if (!TextUtils.isEmpty(params)) {
            try {
                // params is URL-decoded before JSON parsing, so percent-escaped payloads are
                // accepted.
                val decoded = URLDecoder.decode(params, "utf-8")
                val json = JSONObject(decoded)
                text = json.optString("message")
                // A duration above 3 gives a long toast: 4 is long, while 3 or a missing value
                // (read as 0) is short.
                bLong = json.optInt("duration") > 3
            } catch (e: Exception) {
                // If decoding or parsing fails, the raw params string is shown as a long toast;
                // text stays empty, so no second toast follows.
                showToast(params, true)
            }
        }
        // A valid payload without a message shows nothing.
        if (!TextUtils.isEmpty(text)) {
            showToast(text, bLong)
        }
        // The callback is answered with j(WVResult.c) in every case, including empty or
        // unparseable params.
        callback?.j(WVResult.c)
    }

    private fun showToast(message: String?, isLong: Boolean) {
        // When WVUtils.c(mContext) is false the custom view path is used; otherwise a centered
        // system Toast is shown.
        if (!WVUtils.c(this.mContext)) {
            doShowCompatToast(message, isLong)
        } else {
            val toast =
                Toast.makeText(this.mContext, message, if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT)
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
        }

    }

    private fun doShowCompatToast(message: String?, isLong: Boolean) {
        try {
            // The previous custom toast is cancelled first, even when mContext is not an Activity
            // and no new one is shown.
            toastCompat?.cancel()
            (mContext as? Activity)?.let { activity ->
                val compat = ToastCompat(activity)
                compat.cancel()
                val toastView = ToastView(activity)
                toastView.setData(message)
                compat.setView(toastView)
                // isLong maps to duration 1, otherwise 0.
                compat.setDuration(if (isLong) 1 else 0)
                compat.show(activity)
                toastCompat = compat
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private val TAG = "WVUIToast"
}
