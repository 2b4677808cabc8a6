/*
 * Shows a notification-settings guide dialog at most once per app version after an update.
 * checkPush reads and clears a per-version cache flag. It then asks checkNotifySetting, which uses
 * PushNotifyHelper and the scene to choose a title and tip and posts showNotifySettingGuide to the
 * UI thread. checkPush suspends in awaitPopupNotify until a button handler, the dismiss listener
 * or the error path calls singleton.popupNotify(true). Because the release always goes through
 * singleton, a waiting checkPush has to be called on that instance.
 */
package com.taobao.movie.android.common.update

import android.app.Activity
import android.content.DialogInterface
import com.alibaba.pictures.bricks.util.permissiondialog.PicturePermissionDialog
import com.alibaba.yymidservice.popup.util.PopupBaseHelper
import com.taobao.movie.android.business.R
import com.taobao.movie.android.common.push.SysNotifySettingCheckScene
import com.taobao.movie.android.commonui.component.BaseActivity
import com.taobao.movie.android.utils.MovieCacheSet
import com.taobao.movie.appinfo.MovieAppInfo
import unnamed.Logger
import unnamed.PermissionUtils
import unnamed.PushNotifyHelper
import unnamed.ResourceUtils
import unnamed.UiUtils
import unnamed.UtClickHelper
import unnamed.UtTracker

/**
 * 用于版本升级相关
 * 1、版本升级后触发通知设置引导弹窗
 *
 * 单个版本内最多执行一次
 */
class UpdateCheckPushHelper : PopupBaseHelper<Boolean>() {

    suspend fun checkPush(activity: BaseActivity?) {
        Logger.d(TAG, "AppUpdateCheckPushUtil checkPush，开始执行")
        // 每个版本只检查一次：读取后立即标记为已提示
        val needShow = activity?.let {
            // The key is the product version plus "_UpdateCheckPush", and it defaults to true. It
            // is set to false right after reading, before any dialog appears, so a failure later
            // in this call still counts the version as prompted. A null activity gives false and
            // leaves the cache untouched.
            MovieCacheSet.getDefault().getBoolean(MovieAppInfo.getInstance().getProductVersion2() + "_UpdateCheckPush", true)
                .also {
                    MovieCacheSet.getDefault().putBoolean(MovieAppInfo.getInstance().getProductVersion2() + "_UpdateCheckPush", false)
                }
        } ?: false
        if (!needShow) {
            Logger.d(TAG, "AppUpdateCheckPushUtil checkPush，该版本已经提示过，不需要在弹窗")
            return
        }

        Logger.d(TAG, "AppUpdateCheckPushUtil checkPush，开始执行通知打开提示是否展示逻辑")

        // needShow can only be true on the non-null branch above, so activity is non-null here.
        val noNeedPopup = checkNotifySetting(activity!!, SysNotifySettingCheckScene.APP_UPDATE, true)
        if (noNeedPopup) {
            Logger.d(TAG, "AppUpdateCheckPushUtil checkPush 不需要弹窗提示")
        } else {
            Logger.d(TAG, "AppUpdateCheckPushUtil checkPush，弹窗显示中")
            // Waits until one of the dialog's handlers, or the catch block in checkNotifySetting,
            // calls singleton.popupNotify(true).
            awaitPopupNotify()
            Logger.d(TAG, "AppUpdateCheckPushUtil checkPush，页面操作完成")
        }
    }

    /**
     * 返回 true 表示不需要弹窗
     */
    fun checkNotifySetting(
        context: Activity,
        scene: SysNotifySettingCheckScene?,
        notifyOnFinish: Boolean,
    ): Boolean {
        val checkScene = scene ?: SysNotifySettingCheckScene.NORMAL
        // When PushNotifyHelper reports that no guide should show for this scene, the method
        // returns true at once and no dialog is built.
        if (!PushNotifyHelper.shouldShowGuide(checkScene)) {
            return true
        }
        try {
            var title = ""
            // WANTED sets only the tip. REPLY and NEW_FILM_COMMENT each set their own title but
            // share the reply tip. APP_UPDATE and every other scene use the normal tip and keep
            // the empty title.
            val text: String = when (checkScene) {
                SysNotifySettingCheckScene.WANTED -> {
                    ResourceUtils.getString(R.string.sys_notify_setting_guide_tip_wanted)
                }
                SysNotifySettingCheckScene.REPLY -> {
                    title = ResourceUtils.getString(R.string.comment_reply_success)
                    ResourceUtils.getString(R.string.sys_notify_setting_guide_tip_reply)
                }
                SysNotifySettingCheckScene.NEW_FILM_COMMENT -> {
                    title = ResourceUtils.getString(R.string.new_comment_success)
                    ResourceUtils.getString(R.string.sys_notify_setting_guide_tip_reply)
                }
                SysNotifySettingCheckScene.APP_UPDATE -> {
                    ResourceUtils.getString(R.string.sys_notify_setting_guide_tip_normal)
                }
                else -> {
                    ResourceUtils.getString(R.string.sys_notify_setting_guide_tip_normal)
                }
            }
            // Returning false only means the dialog was posted to the UI thread, not that it was
            // shown. showNotifySettingGuide checks again whether the activity is alive.
            if (UiUtils.isActivityAlive(context)) {
                val message = text
                val realTitle = title
                context.runOnUiThread {
                    showNotifySettingGuide(context, realTitle, checkScene, message, notifyOnFinish)
                }
            } else {
                return true
            }
        } catch (e: Exception) {
            // Releases the waiter even when notifyOnFinish is false, then falls through to return
            // false.
            singleton.popupNotify(true)
            Logger.e("rn1", e.toString())
        }
        return false
    }

    /**
     * text is the dialog title and tip is the body, as the call in checkNotifySetting passes them.
     */
    private fun showNotifySettingGuide(
        context: Activity,
        text: String,
        scene: SysNotifySettingCheckScene,
        tip: String,
        notifyOnFinish: Boolean,
    ) {
        // The activity can die between posting and running. With notifyOnFinish set, the waiter is
        // released so checkPush does not stay suspended.
        if (!UiUtils.isActivityAlive(context)) {
            if (notifyOnFinish)
                singleton.popupNotify(true)
            return
        }
        val picturePermissionDialog = PicturePermissionDialog(context)
        // An empty title leaves the dialog's own default title in place.
        if (text.isNotEmpty()) {
            picturePermissionDialog.setTitleText(text)
        }
        picturePermissionDialog.setPermissionType(PicturePermissionDialog.TMDialogPermissionType.THEME_PERMISSION_NOTIFICATION)
        // The scene's value as a string becomes the "scene" tracking argument for both buttons.
        val sceneStr: String = scene.value.toString()
        picturePermissionDialog.setTipContent(tip)
        val cancelableOnOutside = true
        picturePermissionDialog.setCanceledOnTouchOutside(cancelableOnOutside)
        picturePermissionDialog.setCancelButton("下次再说") { dialog, which ->
            onLaterClicked(sceneStr, notifyOnFinish, dialog, which)
        }
        picturePermissionDialog.setConfirmButton("打开通知") { dialog, which ->
            onOpenNoticeClicked(context, sceneStr, notifyOnFinish, dialog, which)
        }
        // The dismiss listener is attached only when notifyOnFinish is set. It also fires after
        // either button calls dismiss(), so popupNotify can run twice for one dialog.
        if (notifyOnFinish)
            picturePermissionDialog.setOnDismissListener {
                onGuideDismissed(it)
            }
        picturePermissionDialog.show()
        // The exposure event is sent only if the dialog returns a container after show().
        picturePermissionDialog.getContainer()?.run {
            UtTracker.instance.buildExposure(this)
                .setControlName("OpenNoticeExpose")
                .setSpm("popup.dopennotice")
                .exposure()
        }
        // Stores the time of this showing in milliseconds under notifySettingGuideLastShowtime.
        MovieCacheSet.getDefault().putLong("notifySettingGuideLastShowtime", System.currentTimeMillis())
    }

    /**
     * Enables push only if PushNotifyHelper reports it inactive. The system settings screen opens
     * only when notifications are disabled for the app. The click is tracked with type "1".
     */
    private fun onOpenNoticeClicked(context: Activity, scene: String, notifyOnFinish: Boolean, dialog: DialogInterface, which: Int) {
        if (!PushNotifyHelper.isActive()) {
            PushNotifyHelper.enablePush()
        }
        dialog.dismiss()
        if (!PermissionUtils.isNotificationEnabled(context)) {
            PermissionUtils.openNotificationSettings(context)
        }
        UtClickHelper.buildClickCat(UtTracker.instance, "OpenNoticeClick", "popup.dopennotice")
            .setArgs(
                "type", "1",
                "scene", scene
            )
            .send()
        if (notifyOnFinish)
            singleton.popupNotify(true)
    }

    /**
     * Only dismisses and tracks the click with type "0". Push and notification settings are left
     * unchanged.
     */
    private fun onLaterClicked(scene: String, notifyOnFinish: Boolean, dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        UtClickHelper.buildClickCat(UtTracker.instance, "OpenNoticeClick", "popup.dopennotice")
            .setArgs(
                "type", "0",
                "scene", scene
            )
            .send()
        if (notifyOnFinish)
            singleton.popupNotify(true)
    }

    private fun onGuideDismissed(dialog: DialogInterface) {
        singleton.popupNotify(true)
    }

    companion object {
        private const val TAG = "PopupManager"

        /**
         * Created lazily on first access. This is the instance every handler releases.
         */
        val singleton: UpdateCheckPushHelper by lazy { UpdateCheckPushHelper() }
    }
}
