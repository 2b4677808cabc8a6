/*
 * Lets an H5 page ask whether system notifications are enabled and open the system settings page,
 * then reports the state again when the user comes back. execute sends getRemoteNotificationState
 * straight to replyNotificationState. openSystemSettings stores the callback in callBackContext
 * and starts the settings activity with request code 101. onActivityResult then uses that stored
 * callback when the matching result arrives. Each method first checks surgeonFlag for its own id
 * and, if that id is supported, hands its arguments to the dispatch instead.
 */
package com.taobao.movie.android.common.h5windvane.plugin

import android.content.Intent
import android.net.Uri
import android.taobao.windvane.jsbridge.WVCallBackContext
import android.taobao.windvane.jsbridge.WVResult
import com.alibaba.fastjson.JSONObject
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.utils.authority60.PermissionUtil
import com.taobao.movie.appinfo.MovieAppInfo
import com.galvemex.android.h5container.api.base.GalveMexApiPlugin

/**
 * 感兴趣的电影h5添加通知的权限申请
 */
class MovieNotifyAuthorityPlugin : GalveMexApiPlugin() {
    /**
     * Holds the callback from the latest openSystemSettings call so that onActivityResult can
     * answer that page. It stays null until the first such call, and each later call overwrites
     * it.
     */
    private var callBackContext : WVCallBackContext? = null

    /**
     * 获取通知是否已经开启的状态并回复
     */
    private fun replyNotificationState(wvCallBackContext: WVCallBackContext?): Boolean {
        var invalidJsb: Boolean
        if(InstrumentAPI.support(surgeonFlag,"2")){
            return surgeonFlag!!.`surgeon$dispatch`("2",arrayOf<Any?>(this, wvCallBackContext)) as Boolean
        }else{
            // Despite its name, invalidJsb holds the enabled state. The reply is {"result":
            // "true"} or {"result": "false"} as strings, and the method returns true whether or
            // not a callback was given.
            invalidJsb = PermissionUtil.isNotificationEnabled(MovieAppInfo.getInstance().context)
            val result = JSONObject()
            result["result"] = if (invalidJsb) "true" else "false"
            wvCallBackContext?.k(result.toJSONString())
            return true
        }

    }

    protected override fun execute(action: String?, params: String?, wvCallBackContext: WVCallBackContext?): Boolean {
        var func: Boolean
        if(InstrumentAPI.support(surgeonFlag,"1")){
            return surgeonFlag!!.`surgeon$dispatch`("1",arrayOf<Any?>(this, action, params, wvCallBackContext)) as Boolean
        }else{
            if ("getRemoteNotificationState" == action) {
                //查询是否打开系统打开状态
                func = replyNotificationState(wvCallBackContext)
            } else if ("openSystemSettings" == action) {
                //打开系统应用设置页
                this.callBackContext = wvCallBackContext
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                // The package name is fixed here, not read from the context, so the details page
                // opened is always for that package.
                val uri = Uri.fromParts("package", "com.taobao.movie.android", null)
                intent.data = uri
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                fragment?.startActivityForResult(intent, 101)
                func = true
                // The callback is also called through j at once, before the user returns; the
                // notification state follows later from onActivityResult.
                wvCallBackContext?.j(WVResult.c)
            } else {
                // Any other action returns false and is left unhandled by this plugin.
                func = false
            }
            return func
        }

    }

    /**
     * 从系统设置页返回
     */
    override fun onActivityResult(i: Int, i2: Int, intent: Intent?) {
        if(InstrumentAPI.support(surgeonFlag,"3")){
            surgeonFlag!!.`surgeon$dispatch`("3",arrayOf<Any?>(this, i, i2, intent))
        }else{
            super.onActivityResult(i, i2, intent)
            // Only result code 0 (Activity.RESULT_CANCELED) together with request code 101
            // triggers the second state reply.
            if (i2 == 0 && i == 101) {
                replyNotificationState(callBackContext)
            }
        }

    }

    companion object {
        @JvmStatic
        private var surgeonFlag: ISurgeon? = null
    }
}
