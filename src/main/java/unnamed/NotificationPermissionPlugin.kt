/*
 * Lets a web page check whether this app's notifications are enabled and open the app's system
 * settings page. "getRemoteNotificationState" answers at once with {"result":"true"} or
 * {"result":"false"}. "openSystemSettings" stores the call context, launches the application
 * details settings from the fragment and answers at once. When that activity returns with request
 * code 101 and RESULT_CANCELED, the stored context receives the current state as well. Each method
 * can be diverted to surgeon dispatch by its key.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.taobao.windvane.jsbridge.WVCallBackContext
import android.taobao.windvane.jsbridge.WVResult
import com.alibaba.fastjson.JSONObject
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.appinfo.MovieAppInfo
import com.galvemex.android.h5container.api.base.GalveMexApiPlugin

class NotificationPermissionPlugin : GalveMexApiPlugin() {
    companion object
    {
        /** 这个token用来判断是否需要走Surgeon */
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null

        // Lets onActivityResult tell the settings launch apart from other results delivered to
        // this plugin.
        private const val REQUEST_CODE_SETTINGS = 101
    }
    /**
     * Written only by "openSystemSettings" and never cleared here. A later settings return can
     * therefore answer an earlier caller.
     */
    private var pendingCallback: WVCallBackContext? = null

    private fun replyNotificationState(callback: WVCallBackContext?): Boolean {
        if(InstrumentAPI.support(`$surgeonFlag`, "2")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("2", arrayOf(this, callback)) as Boolean
        }
        val enable = PermissionUtil.isNotificationEnabled(MovieAppInfo.getInstance().application)
        val result = JSONObject()
        // The value is a string, not a JSON boolean, for example {"result":"false"}.
        result["result"] = if (enable) "true" else "false"
        callback?.k(result.toJSONString())
        return true
    }

    override fun execute(action: String?, params: String?, callContext: WVCallBackContext?): Boolean {
        if(InstrumentAPI.support(`$surgeonFlag`, "1"))
        {
            return `$surgeonFlag`!!.`surgeon$dispatch`("1", arrayOf(this, action, params, callContext)) as Boolean
        }
        return when (action) {
            "openSystemSettings" -> {
                pendingCallback = callContext
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // The package name is fixed in the URI rather than read from the running context.
                val uri: Uri = Uri.fromParts("package", "com.taobao.movie.android", null)
                intent.data = uri
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                // With no fragment nothing is launched, yet the page is still answered on the next
                // lines.
                fragment?.startActivityForResult(intent, REQUEST_CODE_SETTINGS)
                if (callContext != null) {
                    callContext.j(WVResult.c)
                }
                true
            }
            "getRemoteNotificationState" -> replyNotificationState(callContext)
            else -> false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if(InstrumentAPI.support(`$surgeonFlag`, "3")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("3", arrayOf(this, requestCode, resultCode, data))
        }
        else
        {
            super.onActivityResult(requestCode, resultCode, data)
            // the settings screen always returns RESULT_CANCELED
            if (resultCode != Activity.RESULT_CANCELED) return
            if (requestCode == REQUEST_CODE_SETTINGS) {
                // This is a second answer to the same context; the first was sent when the
                // settings screen was opened.
                replyNotificationState(pendingCallback)
            }
        }
    }
}
