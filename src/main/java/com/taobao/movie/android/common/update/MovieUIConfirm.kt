/*
 * Shows an update confirmation dialog, but only on an activity whose class name is in the shared
 * pages list. If the top activity is missing, finishing or not listed, it registers lifecycle
 * callbacks and waits for a listed activity to resume while UpdateHelper.pendingShow is set.
 * showDialog splits the message, reads the title and button texts from the config center with
 * fallbacks, and builds a non-cancelable MovieDialog on the UI thread. Each button press is
 * reported back to the UserAction.
 */
package com.taobao.movie.android.common.update

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.taobao.movie.android.business.R
import com.taobao.movie.android.commonui.component.MovieDialog
import com.taobao.movie.android.integration.orange.ConfigUtil
import com.taobao.movie.appinfo.MovieAppInfo
import com.taobao.movie.appinfo.util.LogUtil
import com.taobao.update.activitymanager.ActivityStackManager
import com.taobao.update.adapter.UIConfirm
import com.taobao.update.adapter.UserAction
import com.taobao.update.framework.UpdateRuntime

class MovieUIConfirm : UIConfirm {
    companion object {
        /**
         * Fully qualified activity class names that may host the dialog. The list starts empty, so
         * no page matches until it is assigned.
         */
        @JvmStatic
        var pages: List<String> = ArrayList()
    }

    override fun alertForConfirm(message: String, action: UserAction) {
        // The result decides both the button labels and how a confirm press is handled: install
        // mode checks install permission first.
        val isInstall = "立即安装" == action.confirmText
        val top = ActivityStackManager.a().b()
        // The dialog shows at once only when there is a live top activity whose class is listed.
        if (top == null || top.isFinishing || !isInPages(top)) {
            // When this returns null, no dialog is shown and nothing is queued.
            if (UpdateRuntime.c() != null) {
                // Wait until a listed page resumes before showing the dialog.
                UpdateRuntime.c().registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

                    override fun onActivityDestroyed(activity: Activity) {}

                    override fun onActivityPaused(activity: Activity) {}

                    override fun onActivityResumed(activity: Activity) {
                        LogUtil.d("MovieUIConfirm", "alertForConfirm: " + activity.componentName.className + " onresume!")
                        if (UpdateHelper.pendingShow && isInPages(activity)) {
                            // Unregistering before showing means later resumes cannot open a
                            // second dialog.
                            UpdateRuntime.c().unregisterActivityLifecycleCallbacks(this)
                            showDialog(isInstall, activity, message, action)
                            UpdateHelper.pendingShow = false
                        }
                    }

                    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

                    override fun onActivityStarted(activity: Activity) {}

                    override fun onActivityStopped(activity: Activity) {}

                })
            }
        } else {
            LogUtil.d("MovieUIConfirm", "show dialog: " + top.javaClass.name)
            showDialog(isInstall, top, message, action)
        }
    }

    /**
     * This is an exact match on the runtime class name, so a subclass of a listed activity does
     * not match.
     */
    private fun isInPages(top: Activity): Boolean {
        val name = top.javaClass.name
        return pages.contains(name)
    }

    private fun showDialog(isInstall: Boolean, top: Activity, s: String, action: UserAction) {
        UpdateHelper.prepareDialog()
        val suffix = UpdateHelper.getSuffix(top)
        if (suffix != null) {
            UpdateHelper.setSuffix(suffix)
        }
        val title = ConfigUtil.getConfigCenterString("appUpdateTitle", "有新版本，快去尝鲜吧")
        val positiveStr = ConfigUtil.getConfigCenterString("appUpdatePositiveBtnText", "立即更新")
        val negativeStr = ConfigUtil.getConfigCenterString("appUpdateNegativeBtnText", "含泪拒绝")
        var sizeText: String? = null
        // The last line holds the size text; the lines before it form the message.
        val lines = s.split("\n").takeIf { it.size > 1 }
        // For example, "A\nB\n12MB" gives sizeText "12MB" and message "A<br />B". A message with
        // no newline stays whole, and sizeText stays null.
        val newMessage = if (lines != null) {
            sizeText = lines.last()
            lines.subList(0, lines.size - 1).joinToString("<br />") { it }
        } else {
            s
        }
        // All builder work is posted to the activity's UI thread. The strings computed above are
        // captured for it.
        top.runOnUiThread {
            val builder: MovieDialog.Builder = MovieDialog.Builder(top)
            builder.setTitle(title)
            builder.setView(createContentView(top, newMessage, sizeText))
            // In install mode the action's own confirm text is preferred, falling back to the
            // configured text when it is null or empty. Other modes always use the configured
            // text.
            builder.setPositiveButton(if (isInstall) {
                if (action.confirmText.isNullOrEmpty()) {
                    positiveStr
                } else action.confirmText
            } else {
                positiveStr
            }) { dialog, which ->
                if (isInstall) {
                    if (UpdateHelper.hasInstallPermission()) {
                        action.onConfirm()
                    } else {
                        // Without permission, a permission request is made, the flag is recorded
                        // and the action is cancelled, so the install does not go ahead on this
                        // press.
                        UpdateHelper.requestInstallPermission(MovieAppInfo.getInstance().getContext())
                        UpdateHelper.permissionRequested = true
                        action.onCancel()
                    }
                } else {
                    action.onConfirm()
                }
            }
            builder.setNegativeButton(if (isInstall) {
                if (action.cancelText.isNullOrEmpty()) {
                    negativeStr
                } else action.cancelText
            } else {
                negativeStr
            }
            ) { dialog, which ->
                action.onCancel()
            }
            // Back presses and outside touches cannot close the dialog, so only the two buttons
            // close it and each one reports to the action.
            val release = builder.setCancelable(false).show()
            release.setCanceledOnTouchOutside(false)
        }
    }

    /**
     * The description is parsed as HTML so the "<br />" joins render as line breaks, and a fixed
     * fallback text is used when it is empty. When sizeText is null or empty, the version view
     * keeps its layout text.
     */
    private fun createContentView(activity: Activity, newMessage: String, sizeText: String?): View {
        val view = LayoutInflater.from(activity).inflate(R.layout.movie_dialog_update, null)
        (view.findViewById<View>(R.id.desc) as TextView).text =
            if (newMessage.isNotEmpty()) Html.fromHtml(newMessage) else "有新版本可以更新啦"
        if (!sizeText.isNullOrEmpty()) {
            (view.findViewById<View>(R.id.version) as TextView).text = sizeText
        }
        return view
    }

}
