/*
 * Answers two WindVane bridge actions: whether the app has an update available, and starting the
 * update flow. execute picks the handler by action name, and any other action returns false.
 * isLatestVersion builds an UpdateVersionRequest from device and app info, sends it asynchronously
 * and replies later through the callback context. appUpdate sets two OneConfig flags before
 * calling UpdateLauncher.checkUpdate.
 */
package com.galvemex.android.h5container.api.business

import android.app.Activity
import android.taobao.windvane.jsbridge.WVCallBackContext
import android.taobao.windvane.jsbridge.WVResult
import com.alibaba.fastjson.JSONObject
import com.alibaba.pictures.cornerstone.APPClient
import com.alibaba.pictures.request.BaseRequest
import com.alibaba.wireless.security.aopsdk.replace.android.os.Build
import com.velnotor.oneservice.provider.impl.OneConfig
import com.galvemex.android.h5container.api.base.GalveMexApiPlugin
import com.galvemex.android.h5container.utils.ActivityExtKt.isValid
import mtopsdk.mtop.domain.IMTOPDataObject
import unnamed.AppContext2
import unnamed.AppEnvironment
import unnamed.CpuArchHelper
import unnamed.DoloresRequestBuilder
import unnamed.UpdateLauncher

class TMAppUpdatePlugin : GalveMexApiPlugin() {

    override fun execute(action: String?, params: String?, context: WVCallBackContext?): Boolean {
        return when (action) {
            ACTION_IS_LATEST_VERSION -> isLatestVersion(params,context)
            ACTION_APP_UPDATE -> appUpdate(params,context)
            else -> false
        }
    }

    /*获取app是否可以升级*/
    fun isLatestVersion(params: String?, context: WVCallBackContext?): Boolean {
        val updateVersionRequest = UpdateVersionRequest()
        updateVersionRequest.brand = Build.getMANUFACTURER()
        updateVersionRequest.model = Build.getMODEL()
        val client = AppEnvironment.currentAppInfo
        // The TPP client gets "movie4android" and every other client gets "damai_android".
        updateVersionRequest.identifier = if(client.appClientName == APPClient.TPP.clientName) "movie4android" else "damai_android"
        updateVersionRequest.apiLevel = android.os.Build.VERSION.SDK_INT.toLong()
        updateVersionRequest.isYunos = updateVersionRequest.isYunOS()
        updateVersionRequest.updateTypes = arrayListOf("main")
        updateVersionRequest.appVersion = client.versionName
        updateVersionRequest.cpuArch = CpuArchHelper.getCpuArch()
        // The result arrives asynchronously, and success is only reported while mContext is a
        // valid Activity.
        DoloresRequestBuilder.newRequest(updateVersionRequest)
            .executeAsync()
            .doOnKTSuccess {bean:UpdateResultBean->
                if(!isValid(mContext as? Activity))return@doOnKTSuccess
                context?.success(WVResult().apply {
                    // The inner test is true only when hasUpdate is exactly "true", main is
                    // non-null and main holds "packageUrl"; comparing its string with "false"
                    // inverts it, so isNewVersion is true when no update is offered, e.g.
                    // hasUpdate "true" with a packageUrl gives false.
                    addData("isNewVersion", "false" == ("true"==(bean.hasUpdate) && bean.main!=null && bean.main?.containsKey("packageUrl")==true).toString())
                })
            }
            .doOnKTFail { _ ->
                context?.error(WVResult().apply {
                    // A failed request goes to the error callback, with isNewVersion set to false.
                    addData("isNewVersion", false)
                })
            }
        // Returns before the request finishes, so the JS reply always comes from one of the
        // callbacks above.
        return true
    }

    /*进行app升级*/
    fun appUpdate(params: String?, context: WVCallBackContext?): Boolean {
        // Both flags are cleared before checkUpdate runs. Success is sent right after the call,
        // not when the update finishes.
        OneConfig.CHECK_UPDATE_BACKGROUND = false
        OneConfig.CHECK_UPDATE_SYNC = false
        UpdateLauncher.checkUpdate(AppContext2.getContext())
        context?.success(WVResult("HY_SUCCESS"))
        return true
    }

    /**
     * Holds the fields of the update query; API_NAME and VERSION in init name the mtop endpoint it
     * is sent to.
     */
    inner class UpdateVersionRequest : BaseRequest<UpdateResultBean>() {

        var model: String? = null     // 手机品牌型号
        var locale: String? = null     // 国家语言编码
        var identifier: String? = null  // app标识
        var md5Sum: String? = null     // md5值
        var city: String? = null     // 城市id
        var patchVersion: Long = 0    // 客户端当前版本
        var dexpatchVersion: Long = 0    // dexpatch版本号
        var apiLevel: Long = 0     // SDK版本
        var dexcode: String? = null     // 老版本patch关联dex号
        var updateTypes: List<String>? = null  // 更新类型列表
        var isYunos: Boolean = false    // 安卓系统yunos? true:false
        var appVersion: String? = null   // 客户端当前版本号
        var brand: String? = null      // 手机品牌类型
        /**
         * The default of 8 is replaced by CpuArchHelper before the request is sent.
         */
        var cpuArch = 8

        init {
            API_NAME = "mtop.client.mudp.update"
            VERSION = "1.0"
            NEED_ECODE = false
            NEED_SESSION = true
        }

        override fun markRequestLabel(): String {
            return "standard"
        }

        /**
         * Checks two signals: java.vm.name containing "lemur" in any case, or a non-blank
         * ro.yunos.version property. vmName is read after the reflective lookup, so if reflection
         * throws both values stay null and the result is false.
         */
        fun isYunOS(): Boolean {
            var systemMsg: String? = null
            var vmName: String? = null
            try {
                val clz = Class.forName("android.os.SystemProperties")

                val getMethod = clz.getMethod("get", String::class.java)

                systemMsg = getMethod.invoke(null, "ro.yunos.version") as String

                vmName = System.getProperty("java.vm.name")

            } catch (e: Exception) {
                e.printStackTrace()
                // 即使反射抛异常，还是判断其它
            }

            if (vmName != null && vmName.lowercase().contains("lemur")) {
                return true
            }

            // Trimming with <= ' ' strips spaces and control characters, so a property that is
            // only whitespace counts as absent.
            if (systemMsg != null && systemMsg.trim { it <= ' ' }.length > 0) {
                return true
            }

            return false
        }
    }

    /**
     * hasUpdate is kept as a string and compared with "true", and main is searched for
     * "packageUrl" in isLatestVersion.
     */
    inner class UpdateResultBean : IMTOPDataObject {

        var hasUpdate: String? = null // 是否有更新
        var main: JSONObject? = null
    }

    companion object {
        const val BRIDGE_NAME = "TmAppUpdate"
        const val ACTION_IS_LATEST_VERSION = "isLatestVersion"
        const val ACTION_APP_UPDATE = "appUpdate"
    }

}
