/*
 * Runs the top-priority step of the home popup chain: the app update check, an optional location
 * check, then a ticklet popup on the home tab. checkUpdate starts the update flow and suspends on
 * AppUpdateHelper's popupAwait. A private scope runs a 1000 ms timer that notifies in the dialog's
 * place, and the dialog-shown hook cancels that scope so the real dialog's close ends the wait.
 * setCallback stores the callback that drives the home-tab test and fires the top trigger notify.
 */
package com.taobao.movie.android.app.home.popup

import com.alibaba.yymidservice.popup.popupcenter.view.PopupViewHandle
import com.taobao.movie.android.app.home.AppUpdateHelper
import com.taobao.movie.android.app.home.MovieUIConfirm
import com.taobao.movie.android.app.home.popup.util.CityChangeHelper
import com.taobao.movie.android.common.update.UpdateCheckPushHelper
import com.taobao.movie.android.commonui.component.BaseActivity
import com.taobao.movie.damai.utils.TPPDMTickletUtils

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import unnamed.CoroutineScopes
import unnamed.DebugLogger2
import unnamed.JobFactory
import unnamed.LoadState
import unnamed.Logger4
import unnamed.LocationSdk
import unnamed.PermissionRequester

class TopPriortyHandle(
    context: BaseActivity
) : PopupViewHandle() {
    private var callback: PopupCallback? = null

    private var activity: BaseActivity = context

    private suspend fun checkUpdate() {
        // This scope is owned by one checkUpdate call and is cancelled either by the dialog-shown
        // hook or after the wait ends.
        val scope = CoroutineScopes.createScope(JobFactory.createJob())
        // Assigning this hook replaces any earlier one on MovieUIConfirm; it cancels the timer
        // scope once the update dialog really shows.
        MovieUIConfirm.showDialogCallback = {
            Logger4.log(
                "PopupManager",
                "TopPriortyHandle checkUpdate 开始执行弹窗展示，并且取消阻塞协程" +
                        "scope.cancel()"
            )
            CoroutineScopes.cancelScopeDefault(scope, null, 1)
            Logger4.log("PopupManager", "TopPriortyHandle checkUpdate，弹窗展示 等待弹窗关闭")
        }

        // 1.升级弹框
        AppUpdateHelper.singleton.updateApp(activity)
        if (!MovieUIConfirm.dialogShowing) {
            // The timer runs unless the update dialog is already up. After 1000 ms it forces the
            // update notify so popupAwait below cannot block later popups forever.
            scope.launch {
                // 定时执行弹窗完成处理
                delay(1000)
                AppUpdateHelper.singleton.popupNotify(true)
                Logger4.log(
                    "PopupManager",
                    "AppUpdateUtil TopPriortyHandle 1000ms后没有等到弹窗执行" +
                            "，因此执行后续弹窗操作，可能存在升级弹窗和其他弹窗同时出现情况"
                )
            }
        }

        // 等待升级关闭
        AppUpdateHelper.singleton.popupAwait()
        // Cancelling here stops a pending timer from sending a later notify after this wait has
        // already ended.
        if (CoroutineScopes.isScopeActive(scope)) {
            Logger4.log(
                "PopupManager",
                "TopPriortyHandle checkUpdate 取消阻塞协程scope.cancel()"
            )
            CoroutineScopes.cancelScope(scope, null)
        }

        // 2.PUSH引导
        UpdateCheckPushHelper.singleton.checkPush(activity)
    }

    override suspend fun <T, K> popHandle(tArg: T?, kArg: K?): Any? {
        Logger4.log("PopupManager", "PopupManager TopPriortyHandle popHandle")
        checkUpdate()

        // 21600000 ms is six hours; the city check runs only when the location client reports that
        // interval as legal.
        val canLocation = LocationSdk.getLocationClient().isLocationIntervalLegal(21600000L, false)
        Logger4.log("ChangeCity", "checkLocationNeedBlock-canLocation=$canLocation")
        if (canLocation) {
            // Without the permission granted, the city check is skipped silently.
            if (PermissionRequester.isPermissionGranted(activity)) {
                Logger4.log("ChangeCity", "checkLocationNeedBlock-start")
                CityChangeHelper.getInstance().checkLocationNeedBlock(activity)
            }
        }

        // A null callback counts as not being on the home tab, so the ticklet popup is skipped and
        // LoadState.Empty is returned.
        if (callback?.isHomePageTab != true) {
            Logger4.log("PopupManager", "TopPriortyHandle 非首页tab")
            return LoadState.Empty
        }
        return TPPDMTickletUtils.showTickletPopwindow(activity)
    }

    fun setCallback(callback: PopupCallback?) {
        this.callback = callback
        // The callback is stored first, so any popHandle run after this trigger reads the new
        // callback in its home-tab check.
        getTopTriggerNotify().trigger(null)
        DebugLogger2.INSTANCE.warnIfInvalid("PopupManager", "TopPriortyHandle set notify topTriggerNotify")
    }
}
