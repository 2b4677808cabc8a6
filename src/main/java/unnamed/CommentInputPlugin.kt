/*
 * Connects web page calls to a native comment input screen. "showCommentIA" copies the non-empty
 * fields of the JSON params into a Bundle and stores the call context. It then opens the
 * "h5comment" action, passing this instance's hashCode. Later, a CommentReplyEvent carrying that
 * hash arrives through EventBus, is answered into the stored context and clears it.
 * "hideCommentIA" posts a HideCommentEvent and answers at once. Each method first asks
 * InstrumentAPI.support with its own key and, when that returns true, hands the whole call to
 * surgeon dispatch instead of running its body.
 */
package unnamed

import android.app.Activity
import android.os.Bundle
import android.taobao.windvane.jsbridge.WVCallBackContext
import android.taobao.windvane.jsbridge.WVResult
import android.text.TextUtils
import com.alibaba.fastjson.JSONObject
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.galvemex.android.h5container.api.base.GalveMexApiPlugin
import com.galvemex.android.h5container.utils.fastJSONfy
import de.greenrobot.event.EventBus
import org.json.JSONException

class CommentInputPlugin : GalveMexApiPlugin() {
    companion object
    {
        /** 这个token用来判断是否需要走Surgeon */
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }
    /**
     * Set by "showCommentIA" and read by onEventMainThread. A second show before any reply
     * replaces it, so only the latest caller can be answered.
     */
    private var pendingCallback: WVCallBackContext? = null

    /**
     * Registration is needed for onEventMainThread to receive reply events; onDestroy pairs it
     * with the unregister call.
     */
    init {
        EventBus.getDefault().register(this)
    }

    override fun execute(action: String?, params: String?, callContext: WVCallBackContext?): Boolean {
        if(InstrumentAPI.support(`$surgeonFlag`, "1"))
        {
            return `$surgeonFlag`!!.`surgeon$dispatch`("1", arrayOf(this, action, params, callContext)) as Boolean
        }
        var handled = false
        if("showCommentIA" == action) {
            if(InstrumentAPI.support(`$surgeonFlag`, "2")) {
                handled = `$surgeonFlag`!!.`surgeon$dispatch`("2", arrayOf(this, params, callContext)) as Boolean
            }
            else {
                // Marked handled before parsing, so null or unparsable params, or a non-Activity
                // context, still count as handled. In those cases the context is not stored and
                // the screen is not opened.
                handled = true
                val json: JSONObject = params?.fastJSONfy() ?: return handled
                val ctx = mContext as? Activity ?: return handled
                pendingCallback = callContext
                val extras = Bundle()
                // Each optional field is copied only when non-empty, so the screen sees a missing
                // key rather than an empty string.
                val placeholder = json.getString("placeholder")
                if (!TextUtils.isEmpty(placeholder)) {
                    extras.putString("placeholder", placeholder)
                }
                val value = json.getString("value")
                if (!TextUtils.isEmpty(value)) {
                    extras.putString("value", value)
                }
                // The integer is stored as its decimal string, so 140 becomes "140". A missing
                // "max" leaves the key out.
                val max = json.getInteger("max")
                if (max != null && !TextUtils.isEmpty("" + max.toInt())) {
                    extras.putString("max", "" + max)
                }
                val keyword = json.getString("keyword")
                if (!TextUtils.isEmpty(keyword)) {
                    extras.putString("keyword", keyword)
                }
                val actionBtnText = json.getString("actionBtnText")
                if (!TextUtils.isEmpty(actionBtnText)) {
                    extras.putString("actionBtnText", actionBtnText)
                }
                val keyboard = json.getString("keyboard")
                if (!TextUtils.isEmpty(keyboard)) {
                    extras.putString("keyboard", keyboard)
                }
                // The nested reply target is flattened into the top-level keys "nickName",
                // "avatar" and "content".
                val replyUserInfo = json.getJSONObject("replyUserInfo")
                if (replyUserInfo != null) {
                    var tmpStr = replyUserInfo.getString("nickName")
                    if (!TextUtils.isEmpty(tmpStr)) {
                        extras.putString("nickName", tmpStr)
                    }
                    tmpStr = replyUserInfo.getString("avatar")
                    if (!TextUtils.isEmpty(tmpStr)) {
                        extras.putString("avatar", tmpStr)
                    }
                    tmpStr = replyUserInfo.getString("content")
                    if (!TextUtils.isEmpty(tmpStr)) {
                        extras.putString("content", tmpStr)
                    }
                }
                // lets the reply event be matched back to this plugin instance
                extras.putInt("hashcode", hashCode())
                // The reply does not come back through this return value. It arrives later as a
                // CommentReplyEvent matched by the hashcode extra.
                MovieNavigator.gotoActionAuto(ctx, "h5comment", extras)
            }
        }
        else if("hideCommentIA" == action) {
            // Any EventBus subscriber to HideCommentEvent reacts to this post. The page gets its
            // answer without waiting for the screen to close.
            EventBus.getDefault().post(HideCommentEvent())
            if (callContext != null) {
                callContext.j(WVResult.c)
            }
            handled = true
        }
        return handled
    }

    override fun onPause() {
        if(InstrumentAPI.support(`$surgeonFlag`, "4")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("4", arrayOf(this))
            return
        }
        super.onPause()
    }

    override fun onResume() {
        if(InstrumentAPI.support(`$surgeonFlag`, "3")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("3", arrayOf(this))
            return
        }
        super.onResume()
    }

    override fun onDestroy() {
        if(InstrumentAPI.support(`$surgeonFlag`, "5")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("5", arrayOf(this))
            return
        }
        super.onDestroy()
        // Unregistering after super stops further reply events. Clearing the field drops the
        // reference to the page callback.
        EventBus.getDefault().unregister(this)
        pendingCallback = null
    }

    @Throws(JSONException::class)
    fun onEventMainThread(event: CommentReplyEvent?) {
        if(InstrumentAPI.support(`$surgeonFlag`, "6")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("6", arrayOf(this, event))
            return
        }
        // Replies meant for other plugin instances carry a different sourceId and are ignored.
        if (event == null || event.sourceId != hashCode()) {
            return
        }
        if (pendingCallback != null) {
            val result = WVResult()
            // The fastjson param is serialized and re-parsed into an org.json object, which can
            // throw the declared JSONException.
            result.f(org.json.JSONObject(event.param.toJSONString()))
            result.h()
            pendingCallback!!.j(result)
        }
        // Cleared even when no context was stored, so only the first matching reply is delivered.
        pendingCallback = null
    }

    /**
     * Carries no data. Its arrival is the whole message.
     */
    class HideCommentEvent

    /**
     * sourceId is expected to equal the hashcode extra sent by the plugin. Both getters can be
     * replaced through surgeon dispatch.
     */
    class CommentReplyEvent(sourceId: Int, param: JSONObject) {
        companion object
        {
            @Transient
            private var `$surgeonFlag`: ISurgeon? = null
        }

        val sourceId: Int = sourceId
            get() {
                if(InstrumentAPI.support(`$surgeonFlag`, "1")) {
                    return `$surgeonFlag`!!.`surgeon$dispatch`("1", arrayOf(this)) as Int
                }
                return field
            }

        val param: JSONObject = param
            get() {
                if(InstrumentAPI.support(`$surgeonFlag`, "3")) {
                    return `$surgeonFlag`!!.`surgeon$dispatch`("3", arrayOf(this)) as JSONObject
                }
                return field
            }
    }
}
