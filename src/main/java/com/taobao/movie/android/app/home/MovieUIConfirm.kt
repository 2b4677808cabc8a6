/*
 * Shows the app-update prompt for the update framework's UIConfirm callback and reports the user's
 * choice back through UserAction. alertForConfirm chooses where the prompt appears: on the current
 * activity if it qualifies now, after the main page is entered if that activity is MainActivity,
 * or otherwise on the first later resumed activity that qualifies. showDialog marks dialogShowing,
 * runs the show hooks and splits the message, then posts showUpdateDialog to the UI thread to
 * build a dialog that cannot be dismissed without a button. Everything shares the companion
 * fields, so set activityWhitelist and canShow before a prompt arrives, or the prompt is deferred.
 */
package com.taobao.movie.android.app.home

import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.widget.TextView

import com.taobao.movie.android.app.home.activity.MainActivity
import com.taobao.movie.android.app.home.activity.splash.SplashPageHelper
import com.taobao.movie.android.commonui.component.MovieDialog
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.orange.ConfigUtil
import com.taobao.movie.appinfo.MovieAppInfo
import com.taobao.update.adapter.UIConfirm
import com.taobao.update.adapter.UserAction
import com.taobao.update.framework.UpdateRuntime

import unnamed.AppUpdateUtil
import unnamed.Logger
import unnamed.UiUtils

internal class MovieUIConfirm : UIConfirm {

    companion object {
        /**
         * Gate read by isActivityEligible: while this is false no activity qualifies, so
         * alertForConfirm falls through to one of the deferred branches.
         */
        var canShow: Boolean = false

        /**
         * True from the start of showDialog until a button is pressed, or until the activity is
         * found dead; it is written only in this class.
         */
        var dialogShowing = false
            private set

        // 允许展示更新弹窗的 Activity 类名
        @JvmStatic
        var activityWhitelist: List<String> = ArrayList()
        /**
         * Runs on every showDialog call before the alive check, so it fires even when no dialog is
         * built.
         */
        var showDialogCallback: () -> Unit = {}

        /**
         * The class name must match exactly, so a subclass of a whitelisted activity does not
         * qualify; both conditions must hold.
         */
        private fun isActivityEligible(activity: Activity): Boolean {
            return when {
                !activityWhitelist.contains(activity.javaClass.name) -> false
                !canShow -> false
                else -> true
            }
        }

        /**
         * force is the install flag worked out in alertForConfirm; it picks the button labels and
         * the confirm path in showUpdateDialog.
         */
        private fun showDialog(
            force: Boolean,
            activity: Activity,
            message: String,
            action: UserAction
        ) {
            Logger.info(
                "PopupManager",
                "AppUpdateUtil checkClientUpdate 有更新弹窗，showDialog展示 ${System.currentTimeMillis()}"
            )
            // Set before the alive check below, and cleared again if the activity is already gone
            // and no dialog is built.
            dialogShowing = true;

            showDialogCallback.invoke()
            AppUpdateUtil.onUpdateDialogShow()
            var url = AppUpdateUtil.getLatestVersion(activity)
            // The latest version is saved whenever a prompt is attempted, even if the activity
            // then turns out to be dead.
            if (url != null) {
                AppUpdateUtil.saveLatestVersion(url)
            }
            if (!UiUtils.isActivityAlive(activity)) {
                dialogShowing = false
                return
            }
            // The labels are read from the config center on the calling thread, with the built-in
            // defaults used as fallbacks.
            val title = ConfigUtil.getConfigCenterString("appUpdateTitle", "有新版本，快去尝鲜吧")
            val positiveButton =
                ConfigUtil.getConfigCenterString("appUpdatePositiveBtnText", "立即更新")
            val negativeButton =
                ConfigUtil.getConfigCenterString("appUpdateNegativeBtnText", "含泪拒绝")
            // Example: the message "Fix bugs\nFaster start\n12MB" gives sizeText "12MB" and
            // newMessage "Fix bugs<br />Faster start". A one-line message is passed through whole,
            // with sizeText left null.
            var sizeText: String? = null
            var newMessage: String = message
            // 多行时最后一行单独展示，其余行作为描述
            message.split("\n").takeIf { it.size > 1 }?.let { list ->
                sizeText = list.last()
                newMessage = list.subList(0, list.size - 1)
                    .joinToString("<br />") { it } ?: message
            }

            // Views are built on the UI thread, and showUpdateDialog checks again that the
            // activity is alive, because it can die before the runnable runs.
            activity.runOnUiThread {
                showUpdateDialog(
                    activity,
                    title,
                    newMessage,
                    sizeText,
                    force,
                    action,
                    positiveButton,
                    negativeButton
                )
            }
        }


        private fun showUpdateDialog(
            activity: Activity,
            title: String,
            desc: String?,
            version: String?,
            force: Boolean,
            action: UserAction,
            positiveButton: String,
            negativeButton: String
        ) {
            if (UiUtils.isActivityAlive(activity)) {
                val builder = MovieDialog.Builder(activity)
                builder.setTitle(title)
                val view =
                    LayoutInflater.from(activity).inflate(R.layout.movie_dialog_update, null)
                // A null or empty desc falls back to fixed text; otherwise the lines joined with
                // <br /> are rendered as HTML.
                view.findViewById<TextView>(R.id.desc)!!.text =
                    if (desc != null && desc.isNotEmpty()) Html.fromHtml(desc) else "有新版本可以更新啦"

                // A null or empty last line leaves the version view with its layout text.
                version?.let {
                    if (it.isNotEmpty()) {
                        view.findViewById<TextView>(R.id.version)!!.text = it
                    }
                }
                builder.setCustomView(view)
                // Only an install prompt uses the action's own labels, and only when they are
                // non-empty; an ordinary prompt always uses the config labels.
                val confirmText = if (force) {
                    if (action.confirmText.isNullOrEmpty()) positiveButton else action.confirmText
                } else {
                    positiveButton
                }
                val cancelText = if (force) {
                    if (action.cancelText.isNullOrEmpty()) negativeButton else action.cancelText
                } else {
                    negativeButton
                }
                builder.setPositiveButton(
                    confirmText,
                    DialogInterface.OnClickListener { _, _ ->
                        if (force) {
                            // If the app may not install packages, the user is sent to the
                            // unknown-sources settings, updatePending is set, and the action is
                            // cancelled rather than confirmed.
                            if (AppUpdateUtil.canInstallApks()) {
                                action.onConfirm()
                            } else {
                                AppUpdateUtil.openUnknownSourcesSettings(MovieAppInfo.getInstance().application)
                                AppUpdateUtil.updatePending = true
                                action.onCancel()
                            }
                        } else {
                            action.onConfirm()
                        }
                        dialogShowing = false;
                        AppUpdateHelper.singleton.popupNotify(true)
                    }
                )
                builder.setNegativeButton(
                    cancelText,
                    DialogInterface.OnClickListener { _, _ ->
                        action.onCancel()
                        dialogShowing = false;
                        AppUpdateHelper.singleton.popupNotify(true)
                    }
                )
                // Back presses and outside touches cannot close the dialog, so only a button press
                // ends it, and that is where dialogShowing is cleared.
                builder.setCancelable(false).show().setCanceledOnTouchOutside(false)
            } else {
                dialogShowing = false
            }
        }
    }

    override fun alertForConfirm(message: String, action: UserAction) {
        Logger.info("PopupManager", "MovieUIConfirm alertForConfirm开始执行")
        // Compares the confirm text with a fixed label to mark an install prompt; the result
        // becomes the force flag.
        val installDialog = action.confirmText == "立即安装"
        val activity = MovieAppInfo.getInstance().currentActivity
        when {
            // First choice: show the prompt now on a current activity that is not finishing and is
            // eligible.
            activity != null && !activity.isFinishing && isActivityEligible(activity) -> {
                Logger.debug(
                    "MovieUIConfirm",
                    "show dialog: ${activity.javaClass.name}"
                )
                showDialog(installDialog, activity, message, action)
            }

            activity is MainActivity -> {
                Logger.debug(
                    "MovieUIConfirm",
                    "show dialog in MainActivity: $canShow"
                )
                // A MainActivity that is not yet eligible shows the prompt on that same activity
                // once the main page is entered, without checking eligibility again, and then
                // turns enabled off.
                SplashPageHelper.setMainPageEnterCallback {
                    showDialog(installDialog, activity, message, action)
                    //disable后后续动作取消
                    AppUpdateUtil.enabled = false
                }
            }

            // Otherwise the prompt waits for resume events through the object this call returns;
            // if it returns null, this message is never shown.
            UpdateRuntime.c() != null -> {
                Logger.debug(
                    "MovieUIConfirm",
                    "show dialog with registerActivityLifecycleCallbacks"
                )
                UpdateRuntime.c()
                    .registerActivityLifecycleCallbacks(object :
                        Application.ActivityLifecycleCallbacks {
                        override fun onActivityPaused(activity: Activity) {
                        }

                        override fun onActivityStarted(activity: Activity) {
                        }

                        override fun onActivityDestroyed(activity: Activity) {

                        }

                        override fun onActivitySaveInstanceState(
                            activity: Activity,
                            outState: Bundle
                        ) {

                        }

                        override fun onActivityStopped(activity: Activity) {

                        }

                        override fun onActivityCreated(
                            activity: Activity,
                            savedInstanceState: Bundle?
                        ) {

                        }

                        override fun onActivityResumed(newActivity: Activity) {
                            Logger.debug(
                                "MovieUIConfirm",
                                "alertForConfirm: ${newActivity.componentName.className} onresume!"
                            )
                            // Every resume checks both enabled and eligibility again, so the
                            // listener stays registered until a qualifying activity resumes. It
                            // unregisters itself before showing, which shows the prompt once, and
                            // clearing enabled makes any other such pending listener skip it.
                            val check = AppUpdateUtil.enabled && isActivityEligible(
                                newActivity
                            )
                            if (check) {
                                UpdateRuntime.c()
                                    .unregisterActivityLifecycleCallbacks(this)

                                showDialog(
                                    installDialog,
                                    newActivity,
                                    message,
                                    action
                                )
                                //disable后后续动作取消
                                AppUpdateUtil.enabled = false
                            }
                        }
                    })
            }
        }
    }
}
