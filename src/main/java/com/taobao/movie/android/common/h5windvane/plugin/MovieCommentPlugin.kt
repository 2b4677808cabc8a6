/*
 * Opens a native comment input page for the web page and returns what the user submits.
 * showCommentIA saves the bridge callback, packs the request fields into a Bundle tagged with this
 * plugin's hash code and navigates to the comment page. The answer comes back later as an
 * H5CommentEvent on the EventBus, which this instance receives because it registers itself at
 * construction. Only the event whose targetHash matches this instance answers the saved callback,
 * which is then dropped, so each request gets at most one reply. onDestroy unregisters and drops
 * the callback.
 */
package com.taobao.movie.android.common.h5windvane.plugin

import android.app.Activity
import android.os.Bundle
import android.taobao.windvane.jsbridge.WVCallBackContext
import android.taobao.windvane.jsbridge.WVResult
import android.text.TextUtils
import com.alibaba.fastjson.JSONObject
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.galvemex.android.h5container.api.base.GalveMexApiPlugin
import com.galvemex.android.h5container.utils.fastJSONfy
import de.greenrobot.event.EventBus

class MovieCommentPlugin : GalveMexApiPlugin() {

    init {
        EventBus.getDefault().register(this)
    }

    private var callback: WVCallBackContext? = null

    override fun execute(action: String?, params: String?, callBackContext: WVCallBackContext?): Boolean {
        return when (action) {
            "showCommentIA" -> {
                // Requests without parsable params, or with a non-Activity context, still return
                // true but leave the callback unset and never answer.
                val fastJSON = params?.fastJSONfy()
                if (fastJSON != null && mContext is Activity) {
                    callback = callBackContext
                    // Only non-empty fields are copied, so the comment page sees a key only when
                    // the web page supplied it.
                    val bundle = Bundle()
                    val placeholder = fastJSON.getString("placeholder")
                    if (!TextUtils.isEmpty(placeholder)) {
                        bundle.putString("placeholder", placeholder)
                    }
                    val value = fastJSON.getString("value")
                    if (!TextUtils.isEmpty(value)) {
                        bundle.putString("value", value)
                    }
                    val max = fastJSON.getInteger("max")
                    if (max != null && !TextUtils.isEmpty("$max")) {
                        // max travels as a string, so 140 becomes "140".
                        bundle.putString("max", "$max")
                    }
                    val keyword = fastJSON.getString("keyword")
                    if (!TextUtils.isEmpty(keyword)) {
                        bundle.putString("keyword", keyword)
                    }
                    val actionBtnText = fastJSON.getString("actionBtnText")
                    if (!TextUtils.isEmpty(actionBtnText)) {
                        bundle.putString("actionBtnText", actionBtnText)
                    }
                    val keyboard = fastJSON.getString("keyboard")
                    if (!TextUtils.isEmpty(keyboard)) {
                        bundle.putString("keyboard", keyboard)
                    }
                    fastJSON.getJSONObject("replyUserInfo")?.let { replyUserInfo ->

                        replyUserInfo.getString("nickName").let { nickName ->
                            if (!nickName.isNullOrEmpty()) {
                                bundle.putString("nickName", nickName)
                            }
                        }

                        replyUserInfo.getString("avatar").let { avatar ->
                            if (!avatar.isNullOrEmpty()) {
                                bundle.putString("avatar", avatar)
                            }
                        }

                        replyUserInfo.getString("content").let { content ->
                            if (!content.isNullOrEmpty()) {
                                bundle.putString("content", content)
                            }
                        }
                    }
                    // The plugin's hash code tags the request so the reply event can be matched
                    // back to this instance in onEventMainThread.
                    bundle.putInt("hashcode", hashCode())
                    MovieNavigator.navigate(mContext as Activity, "h5comment", bundle)
                }
                true
            }
            "hideCommentIA" -> {
                // The exit event is posted and success is returned at once, without waiting for
                // any receiver.
                EventBus.getDefault().post(H5ExitEvent())
                callBackContext?.success(WVResult.RET_SUCCESS)
                true
            }
            else -> false
        }
    }

    /**
     * EventBus delivers this on the main thread. Events tagged for another plugin instance are
     * ignored, and the event's fastjson payload is re-serialised into an org.json object for the
     * reply.
     */
    fun onEventMainThread(event: H5CommentEvent?) {
        event?.let {
            if (event.targetHash != hashCode()) {
                return
            }

            callback?.let { wvCC ->
                val wvResult = WVResult()
                wvResult.f(org.json.JSONObject(it.param.toJSONString()))
                wvResult.setSuccess()
                wvCC.success(wvResult)
            }

            // Clearing the callback makes the reply one-shot, so a later event with the same hash
            // gets no answer.
            callback = null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        callback = null
    }


    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    class H5CommentEvent(var targetHash: Int, var param: JSONObject)
    class H5ExitEvent
}
