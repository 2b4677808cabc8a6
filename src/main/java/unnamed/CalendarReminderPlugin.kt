/*
 * Serves calendar-reminder requests from a web page: execute matches the action name, parses the
 * params string with fastJSONfy and passes an action-specific callback object to
 * PermissionUtil.requestCalendarPermission together with a reason text. The companion helpers
 * cover refused permissions: checkPermissionsDenied finds a permission whose rationale may no
 * longer be shown and posts showCalendarPermissionDialog to the UI thread, whose buttons lead to
 * onDenyClicked or openAppSettings. Every method first asks the shared `$surgeonFlag` hook whether
 * it supports that method's id, and if it does, the hook handles the call in place of the method's
 * own body.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.taobao.windvane.jsbridge.WVCallBackContext

import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity

import com.alibaba.pictures.bricks.util.permissiondialog.PicturePermissionDialog
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.business.R
import com.taobao.movie.appinfo.MovieAppInfo
import com.galvemex.android.h5container.api.base.GalveMexApiPlugin
import com.galvemex.android.h5container.utils.fastJSONfy

/**
 * The plugin keeps no fields of its own; each request's state travels in the callback object built
 * for it.
 */
class CalendarReminderPlugin : GalveMexApiPlugin() {
    /**
     * Returns true only for the three calendar actions and false for any other or null action,
     * while results reach the page through the callback, not through this return value.
     */
    override fun execute(action: String?, params: String?, callback: WVCallBackContext?): Boolean {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "1")) {
            return surgeon!!.`surgeon$dispatch`("1", arrayOf<Any?>(this, action, params, callback)) as Boolean
        }

        if (action == null) return false
        when (action) {
            "addCalendarPlan" -> {
                val addSurgeon = `$surgeonFlag`
                if (InstrumentAPI.support(addSurgeon, "2")) {
                    return addSurgeon!!.`surgeon$dispatch`("2", arrayOf<Any?>(this, params, callback)) as Boolean
                }
                // A null params string, or one that fastJSONfy turns into null, ends here; this
                // action answers with "{}" through d, while cancel and check send a
                // result/returnCode pair through c.
                val json = params?.fastJSONfy()
                if (json == null) {
                    callback?.d("{}")
                    return true
                }
                PermissionUtil.requestCalendarPermission(
                    mContext, AddCalendarPlanCallback(this, callback, json),
                    ResourceUtils.getString(R.string.permission_request_des_calender_add_remind_festal)
                )
                // True is returned as soon as the request is made, without waiting for the
                // permission outcome.
                return true
            }

            "cancelCalendarPlan" -> {
                val cancelSurgeon = `$surgeonFlag`
                if (InstrumentAPI.support(cancelSurgeon, "3")) {
                    return cancelSurgeon!!.`surgeon$dispatch`("3", arrayOf<Any?>(this, params, callback)) as Boolean
                }
                val json = params?.fastJSONfy()
                if (json == null) {
                    // An unparsable payload is reported with result "false" and returnCode "10001"
                    // rather than with a plain string.
                    val errorResult = WVResultBuilder.createResult("result", "false", "returnCode", "10001")
                    callback?.c(errorResult)
                    return true
                }
                PermissionUtil.requestCalendarPermission(
                    mContext, CancelCalendarPlanCallback(this, callback, json),
                    ResourceUtils.getString(R.string.permission_request_des_calender_cancel_remind_festal)
                )
                return true
            }

            "checkCalendarPlanIsExist" -> {
                val checkSurgeon = `$surgeonFlag`
                if (InstrumentAPI.support(checkSurgeon, "4")) {
                    return checkSurgeon!!.`surgeon$dispatch`("4", arrayOf<Any?>(this, params, callback)) as Boolean
                }
                val json = params?.fastJSONfy()
                if (json == null) {
                    val errorResult = WVResultBuilder.createResult("result", "false", "returnCode", "10001")
                    callback?.c(errorResult)
                } else {
                    PermissionUtil.requestCalendarPermission(
                        mContext, CheckCalendarPlanCallback(this, callback, json),
                        ResourceUtils.getString(R.string.permission_request_des_calender_add_remind_festal)
                    )
                }
                // True is returned on both branches because either way the reply goes through the
                // callback.
                return true
            }

            else -> return false
        }
    }

    companion object {
        // Hot-patch hook: when it supports a method id, the call is dispatched to it instead
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null

        /**
         * Handler for the dialog's refuse button; it closes the dialog and tells the page that the
         * user declined.
         */
        @JvmStatic
        fun onDenyClicked(callback: WVCallBackContext?, dialog: DialogInterface, which: Int) {
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "7")) {
                surgeon!!.`surgeon$dispatch`("7", arrayOf<Any?>(callback, dialog, which))
                return
            }

            dialog.dismiss()
            // When the page callback is null, nothing is sent and only the dialog closes.
            callback?.d("calendar perssion denied by the user")
        }

        @JvmStatic
        fun showCalendarPermissionDialog(activity: Activity, callback: WVCallBackContext?) {
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "9")) {
                surgeon!!.`surgeon$dispatch`("9", arrayOf<Any?>(activity, callback))
                return
            }

            val picturePermissionDialog = PicturePermissionDialog(activity)
            // Touching outside the dialog also closes it.
            picturePermissionDialog.setCanceledOnTouchOutside(true)
            picturePermissionDialog.setPermissionType(PicturePermissionDialog.TMDialogPermissionType.THEME_PERMISSION_CALENDAR)
            picturePermissionDialog.setTitleText("影院助手想访问您的日历")
            picturePermissionDialog.setTipContent("同意后，影片开场前我们会提醒你哦")
            // The refuse button needs the page callback so the page can be told; the settings
            // button needs only the activity.
            picturePermissionDialog.setCancelButton("不允许") { dialog, which -> onDenyClicked(callback, dialog, which) }
            picturePermissionDialog.setConfirmButton("去设置打开") { dialog, which -> openAppSettings(activity, dialog, which) }
            picturePermissionDialog.show()
        }

        @JvmStatic
        fun openAppSettings(activity: Activity, dialog: DialogInterface, which: Int) {
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "8")) {
                surgeon!!.`surgeon$dispatch`("8", arrayOf<Any?>(activity, dialog, which))
                return
            }

            dialog.dismiss()
            try {
                // Opens this app's own details page in system settings, addressed by its package
                // name.
                val intent: Intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(
                    Uri.parse("package:" + MovieAppInfo.getInstance().application.packageName))
                (activity as FragmentActivity).startActivityForResult(intent, 20)
            } catch (e: Exception) {
                // Any exception in the try block, including a failed FragmentActivity cast, falls
                // back to the general application list.
                val intent = Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS)
                (activity as FragmentActivity).startActivityForResult(intent, 20)
            }
        }

        // Shows the settings guide dialog once a permission was denied permanently
        @JvmStatic
        fun checkPermissionsDenied(
            plugin: CalendarReminderPlugin,
            permissions: Array<String?>,
            activity: Activity,
            callback: WVCallBackContext?
        ) {
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "5")) {
                surgeon!!.`surgeon$dispatch`("5", arrayOf<Any?>(plugin, permissions, activity, callback))
                return
            }
            // An empty permissions array does nothing.
            if (!CollectionUtils.isEmpty(permissions)) {
                for (permission in permissions) {
                    // This is false once the system will no longer ask for the permission, so only
                    // the settings screen can grant it; a null entry throws here.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission!!)) {
                        val dialogSurgeon = `$surgeonFlag`
                        // Id 6 lets the hook replace just the dialog step while the rationale
                        // check above still runs.
                        if (InstrumentAPI.support(dialogSurgeon, "6")) {
                            dialogSurgeon!!.`surgeon$dispatch`("6", arrayOf<Any?>(plugin, activity, callback))
                            return
                        }

                        // Only a running FragmentActivity gets the dialog; runOnUiThread runs it
                        // at once on the UI thread and posts it from any other thread.
                        if (activity != null && !activity.isFinishing && activity is FragmentActivity) {
                            activity.runOnUiThread { showCalendarPermissionDialog(activity, callback) }
                        }
                        // The loop stops at the first such permission, so at most one dialog is
                        // shown per call.
                        break
                    }
                }
            }
        }

        @JvmStatic
        fun getPluginContext(plugin: CalendarReminderPlugin): Context {
            // Lets static code, which has no plugin instance of its own, read the mContext of a
            // given plugin.
            return plugin.mContext
        }
    }
}
