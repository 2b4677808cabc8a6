/*
 * Runs the app-update check for the popup flow. updateApp switches to the IO dispatcher and waits
 * for checkClientUpdate. If the APK MD5 is empty, that method computes it on the default
 * dispatcher and stops. Otherwise, when updates are enabled or pending and the network is wifi, 4g
 * or 5g, it calls AppUpdateUtil.checkUpdate and then clears both flags. One shared instance is
 * exposed through a lazy singleton.
 */
package com.taobao.movie.android.app.home

import android.text.TextUtils
import com.alibaba.yymidservice.popup.util.PopupBaseHelper
import com.taobao.movie.android.commonui.component.BaseActivity
import com.taobao.movie.appinfo.MovieAppInfo
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import unnamed.AppUpdateUtil
import unnamed.DispatcherHolder
import unnamed.LogUtil
import unnamed.NetworkTypeUtils

class AppUpdateHelper : PopupBaseHelper<Boolean?>() {

    suspend fun updateApp(activity: BaseActivity): kotlin.Unit {
        LogUtil.log("PopupManager", "AppUpdateUtil updateApp执行更新接口请求等操作")

        withContext(DispatcherHolder.ioDispatcher) {
            // Because async is awaited at once, the check runs in sequence, and updateApp returns
            // only after checkClientUpdate finishes.
            val bit = async { checkClientUpdate(activity) }
            bit.await()
        }
    }

    private suspend fun checkClientUpdate(activity: BaseActivity) {
        LogUtil.log("PopupManager", "AppUpdateUtil checkClientUpdate开始")
        val start = System.currentTimeMillis()
        val apkMd5 = AppUpdateUtil.getApkMd5(MovieAppInfo.getInstance().application)
        // When the MD5 is empty, no update request is made on this run; computeApkMd5 runs on the
        // default dispatcher before the method returns.
        if (TextUtils.isEmpty(apkMd5)) {
            LogUtil.log("PopupManager", "AppUpdateUtil checkClientUpdate 不需要更新")
            withContext(DispatcherHolder.defaultDispatcher) {
                AppUpdateUtil.computeApkMd5(MovieAppInfo.getInstance().application)
            }
            return
        }
        val networkType = NetworkTypeUtils.getNetworkType()
        if ((AppUpdateUtil.enabled || AppUpdateUtil.isUpdatePending())
            && ("wifi" == networkType || "4g" == networkType || "5g" == networkType)
        ) {
            LogUtil.log("PopupManager", "AppUpdateUtil checkClientUpdate 开始请求更新接口 $start")
            AppUpdateUtil.checkUpdate(activity,
                MovieAppInfo.getInstance().channel2,
                MovieAppInfo.getInstance().productVersion2,
                AppUpdateUtil.updatePending)
            LogUtil.log("PopupManager", "AppUpdateUtil checkClientUpdate popupAwait 执行完成")
            // Both flags are cleared after checkUpdate returns, so a later call skips the request
            // unless something sets them again.
            AppUpdateUtil.enabled = false
            AppUpdateUtil.updatePending = false
        } else {
            LogUtil.log("PopupManager", "AppUpdateUtil checkClientUpdate 不需要更新或网络条件不符合")
        }
    }

    companion object {
        val singleton: AppUpdateHelper by lazy {
            com.taobao.movie.android.app.home.AppUpdateHelper()
        }
    }
}
