/*
 * Handles three JS bridge calendar actions (add, cancel and check a plan) for web pages. execute
 * picks a private handler by action name, and each handler turns the params into JSON and asks for
 * calendar permission. On grant, the handler submits a companion worker to TaskExecutor, which
 * reads or writes the calendar through CalendarUtil. On denial, the handler passes the denied
 * permissions to handleDeniedPermissions, which may show a dialog that leads to the app settings
 * screen. The workers share state through MovieCacheSet, which maps a plan's eventUid to its
 * calendar event id, with -1 meaning no record: add writes it, cancel resets it and check reads
 * it.
 */
package com.taobao.movie.android.common.h5windvane.plugin

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.taobao.windvane.jsbridge.WVCallBackContext
import android.taobao.windvane.jsbridge.WVResult

import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity

import com.alibaba.fastjson.JSONObject
import com.alibaba.pictures.bricks.util.permissiondialog.PicturePermissionDialog
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.business.R
import com.taobao.movie.android.common.calendar.CalendarMo
import com.taobao.movie.android.common.calendar.CalendarUtil
import com.taobao.movie.android.sdk.infrastructure.utils.TaskExecutor
import com.taobao.movie.android.utils.DataUtil
import com.taobao.movie.android.utils.MovieCacheSet
import com.taobao.movie.android.utils.ResHelper
import com.taobao.movie.android.utils.authority60.PermissionUtil
import com.taobao.movie.android.utils.authority60.SimplePermissionListener
import com.taobao.movie.appinfo.MovieAppInfo
import com.galvemex.android.h5container.api.base.GalveMexApiPlugin
import com.galvemex.android.h5container.utils.fastJSONfy

import unnamed.WVResultBuilder

class MovieCalendarPlugin : GalveMexApiPlugin() {
    companion object {
        /**
         * Read at the start of every method below. Only when InstrumentAPI.support accepts the id
         * given with it is the call handed to surgeon$dispatch with the method's arguments, and
         * the method's own body is then skipped.
         */
        @Transient
        private var `$surgeonFlag` : ISurgeon? = null

        @JvmStatic
        fun addPlanToCalendar(planJson: JSONObject, context: WVCallBackContext?,plugin:MovieCalendarPlugin) {
            // Runs on a TaskExecutor thread once permission is granted. A plan that CalendarMo
            // cannot parse gets returnCode 10001, while cache or calendar failures get 10003.
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "4")) {
                surgeon!!.`surgeon$dispatch`("4", arrayOf(planJson,context,plugin))
                return
            }
            // Parsing first keeps a malformed plan from touching the cache or the calendar.
            val calendarMo: CalendarMo = try {
                CalendarMo(planJson, true)
            } catch (e: Exception) {
                context?.c(WVResultBuilder.createResult("result", "false", "returnCode", "10001"))
                return
            }

            try {
                //判断是否已添加
                var eventId = MovieCacheSet.instance().getLong(calendarMo.eventUid, -1L)
                // Example: if an earlier add stored id 42, the call reports result true with code
                // 0 at once. No second calendar event is created for the same eventUid.
                if (eventId != -1L) {
                    val result = WVResult()
                    result.b("result", "true")
                    result.b("returnCode", "0")
                    context?.j(result)
                    return
                }
                // eventId is always -1 at this point, so addEvent gets a plan without an existing
                // event id.
                calendarMo.eventId = eventId
                // CalendarUtil.addEvent returns -1 when the add did not happen, and that becomes
                // returnCode 10003 below.
                eventId = CalendarUtil.addEvent(plugin.mContext, calendarMo)
                if (eventId != -1L) {
                    calendarMo.eventId = eventId
                    //只有添加才记录
                    MovieCacheSet.instance().putLong(calendarMo.eventUid, eventId)
                    val result = WVResult()
                    result.b("result", "true")
                    result.b("returnCode", "0")
                    context?.j(result)
                } else {
                    val result = WVResult()
                    result.b("result", "false")
                    result.b("returnCode", "10003")
                    context?.c(result)
                }
            } catch (e: Exception) {
                // Any exception from the cache or from CalendarUtil ends here, so the callback
                // always receives an answer.
                context?.c(WVResultBuilder.createResult("result", "false", "returnCode", "10003"))
            }

        }

        /**
         * 删除日历提醒
         * @param planJson json对象
         * @param context  回调对象
         */
        @JvmStatic
        fun cancelPlanFromCalendar(planJson: JSONObject, context: WVCallBackContext?,plugin:MovieCalendarPlugin) {
            // Deletes only an event whose id was cached by an earlier add. A plan JSON that
            // CalendarMo rejects is answered here with returnCode 10003.
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "3")) {
                surgeon!!.`surgeon$dispatch`("3", arrayOf(planJson,context,plugin))
                return
            }
            var calendarMo: CalendarMo? = null
            try {
                calendarMo = CalendarMo(planJson, true)

            } catch (e: Exception) {
                context?.c(WVResultBuilder.createResult("result", "false", "returnCode", "10003"))
                return
            }

            try {
                // With no cached id, result stays -1 and the branch below reports failure without
                // calling deleteEvent.
                val eventId = MovieCacheSet.instance().getLong(calendarMo?.eventUid, -1L)
                var result = -1L
                if (eventId != -1L) {
                    calendarMo?.eventId=eventId
                    // deleteEvent's Int result is widened to Long. Only exactly -1 counts as
                    // failure, so a return of 0 or 1 is treated as success.
                    result = CalendarUtil.deleteEvent(plugin.mContext, calendarMo).toLong()
                }
                if (result!= -1L) {
                    // Resetting the entry to -1 lets a later add create the event again, and makes
                    // check report false.
                    MovieCacheSet.instance().putLong(calendarMo!!.eventUid, -1L)
                    val wvResult = WVResult()
                    wvResult.b("result", "true")
                    wvResult.b("returnCode", "0")
                    context?.j(wvResult)
                } else {
                    val wvResult = WVResult()
                    wvResult.b("result", "false")
                    wvResult.b("returnCode", "10003")
                    context?.c(wvResult)
                }
            } catch (e: Exception) {
                context?.c(WVResultBuilder.createResult("result", "false", "returnCode", "10003"))
            }

        }

        //判断日程是否存在
        @JvmStatic
        fun checkPlanInCalendar(planJson: JSONObject, context: WVCallBackContext?,plugin:MovieCalendarPlugin) {
            // Existence is not just read from the cache. A plan counts as present only if its
            // cached id exists and updateEvent succeeds on that event with the current plan data.
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "3")) {
                surgeon!!.`surgeon$dispatch`("3", arrayOf(planJson,context,plugin))
                return
            }
            val calendarMo: CalendarMo = try {
                CalendarMo(planJson, true)
            } catch (e: Exception) {
                context?.c(WVResultBuilder.createResult("result", "false", "returnCode", "10001"))
                return
            }

            try {
                val eventId = MovieCacheSet.instance().getLong(calendarMo.eventUid, -1L)
                if (eventId != -1L) {
                    calendarMo.eventId = eventId
                }
                // The && short-circuits, so with no cached id neither updateCalendarAccount nor
                // updateEvent runs and the result is false.
                val result = eventId != -1L&&CalendarUtil.updateEvent(plugin.mContext, calendarMo, CalendarUtil.updateCalendarAccount(plugin.mContext), calendarMo.eventId)
                if (result) {
                    val wvResult = WVResult()
                    wvResult.b("result", "true")
                    wvResult.b("returnCode", "0")
                    context?.j(wvResult)
                } else {
                    val wvResult = WVResult()
                    wvResult.b("result", "false")
                    wvResult.b("returnCode", "10003")
                    context?.c(wvResult)
                }
            } catch (e: Exception) {
                context?.c(WVResultBuilder.createResult("result", "false", "returnCode", "10003"))
            }

        }

        /**
         * 展示权限拒绝的弹框
         * @param context 回调对象
         */
        fun showCalendarPermissionDialog(activity: Activity, context: WVCallBackContext?) {
            // Builds the calendar-permission dialog, which the user can also dismiss by touching
            // outside it. Cancel goes to onDenyCalendarPermission and confirm goes to
            // openAppSettings. handleDeniedPermissions calls this on the UI thread.
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "9")) {
                surgeon!!.`surgeon$dispatch`("9", arrayOf(activity, context))
                return
            }
            val permissionDialog = PicturePermissionDialog(activity)
            permissionDialog.setCanceledOnTouchOutside(true)
            permissionDialog.setPermissionType(PicturePermissionDialog.TMDialogPermissionType.THEME_PERMISSION_CALENDAR)
            permissionDialog.setTitleText("淘票票想访问您的日历")
            permissionDialog.setTipContent("同意后，影片开场前我们会提醒你哦")
            permissionDialog.setCancelButton("不允许", DialogInterface.OnClickListener { dialog, which ->
                onDenyCalendarPermission(context, dialog, which)
            })
            permissionDialog.setConfirmButton("去设置打开", DialogInterface.OnClickListener { dialog, which ->
                openAppSettings(
                        activity,
                        dialog,
                        which
                )
            })
            permissionDialog.show()
        }

        fun openAppSettings(activity: Activity, dialog: DialogInterface, which: Int) {
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "8")) {
                surgeon!!.`surgeon$dispatch`("8", arrayOf(activity, dialog, which))
                return
            }
            // The dialog is dismissed before leaving, so it is not left open when the user returns
            // from settings.
            dialog.dismiss()
            try {
                // Opens this app's details page, found by package name, with request code 20. If
                // starting it throws, the general application list is opened instead. The
                // FragmentActivity cast holds because the dialog is only shown for a
                // FragmentActivity.
                val localIntent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                localIntent.data = Uri.parse("package:" + MovieAppInfo.getInstance().getContext().packageName)
                (activity as FragmentActivity).startActivityForResult(localIntent, 20)
            } catch (e: Exception) {
                (activity as FragmentActivity).startActivityForResult(Intent("android.settings.MANAGE_APPLICATIONS_SETTINGS"), 20)
            }

        }

        fun onDenyCalendarPermission(context: WVCallBackContext?,dialog: DialogInterface, i: Int) {
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "7")) {
                surgeon!!.`surgeon$dispatch`("7", arrayOf(context,dialog,i))
                return
            }
            // Dismisses the dialog and sends the denial message to the callback's d, so the page
            // is not left without an answer.
            dialog.dismiss()
            context?.d("calendar perssion denied by the user")
        }

        // 只要有一个权限不再展示申请理由，就弹框引导用户去设置
        fun handleDeniedPermissions(ctx: MovieCalendarPlugin, ss: Array<out String?>, activity: Activity, context: WVCallBackContext?) {
            // Scans the denied permissions in order. The first one for which
            // shouldShowRequestPermissionRationale is false triggers the settings dialog once, and
            // the method returns. If every permission can still show a rationale, nothing happens.
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "5")) {
                surgeon!!.`surgeon$dispatch`("5", arrayOf(ctx,ss,activity,context))
                return
            }
            // An empty array means there is nothing to handle.
            if (ss.isEmpty()) {
                return
            }
            for (s in ss) {
                // s!! throws if the array holds a null element.
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, s!!)) {
                    continue
                }

                // A second dispatch point inside the loop with id 6, reached only for a permission
                // that can no longer show a rationale.
                val surgeon1 = `$surgeonFlag`
                if (InstrumentAPI.support(surgeon1, "6")) {
                    surgeon1!!.`surgeon$dispatch`("6", arrayOf(ctx,activity,context))
                    return
                }
                // A finishing activity or one that is not a FragmentActivity gets no dialog. The
                // return below still ends the scan after the first such permission.
                if (!activity.isFinishing && activity is FragmentActivity) {
                    activity.runOnUiThread {
                       showCalendarPermissionDialog(activity,context)
                    }
                }

                return
            }
        }
    }

    private fun addCalendarPlan(context: WVCallBackContext?, params: String?): Boolean {
        // When params is null or fastJSONfy yields null, the callback's d gets "{}". Otherwise
        // permission is requested with the add-reminder description text. Either way true is
        // returned at once, because the work finishes later in the listener callbacks.
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "2")) {
            return surgeon!!.`surgeon$dispatch`("2", arrayOf(this, params, context)) as Boolean
        }
        val planJson = params?.fastJSONfy()
        if (planJson == null) {
            context?.d("{}")
            return true
        } else {
            PermissionUtil.requestCalendarPermission(mContext, object : SimplePermissionListener() {
                override fun onPermissionGranted() {
                    // The listener's dispatch ids are its own, and they pass the listener object
                    // rather than the plugin.
                    val surgeon = `$surgeonFlag`
                    if (InstrumentAPI.support(surgeon, "2")) {
                        surgeon!!.`surgeon$dispatch`("2", arrayOf(this))
                        return
                    }
                    // The calendar work runs through TaskExecutor, not inside the permission
                    // callback.
                    TaskExecutor.submit { addPlanToCalendar(planJson, context, this@MovieCalendarPlugin) }
                }

                override fun onPermissionDenied(deniedPermissions: Array<out String>) {
                    val surgeon = `$surgeonFlag`
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon!!.`surgeon$dispatch`("1", arrayOf(this, deniedPermissions))
                        return
                    }
                    // mContext must be an Activity here, or the cast throws.
                    handleDeniedPermissions(
                            this@MovieCalendarPlugin,
                            deniedPermissions,
                            mContext as Activity,context
                    )
                }

                // A rationale request goes down the same path as a denial, so it may also lead to
                // the settings dialog.
                override fun onShowRationale(deniedPermissions: Array<out String>) {
                    val surgeon = `$surgeonFlag`
                    if (InstrumentAPI.support(surgeon, "3")) {
                        surgeon!!.`surgeon$dispatch`("3", arrayOf(this, deniedPermissions))
                        return
                    }
                    handleDeniedPermissions(
                            this@MovieCalendarPlugin,
                            deniedPermissions,
                            mContext as Activity,context
                    )
                }
            }, ResHelper.getString3(R.string.permission_request_des_calender_add_remind_festal))
            return true
        }
    }

    private fun cancelCalendarPlan(context: WVCallBackContext?, params: String?): Boolean {
        // Unlike the add handler, a null plan is answered through c with returnCode 10001. No
        // onShowRationale override is given, so the rationale case falls back to
        // SimplePermissionListener's own handling.
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "3")) {
            return surgeon!!.`surgeon$dispatch`("3", arrayOf(this, params, context)) as Boolean
        }
        val planJson = params?.fastJSONfy()
        if (planJson == null) {
            context?.c(WVResultBuilder.createResult("result", "false", "returnCode", "10001"))
            return true
        } else {
            PermissionUtil.requestCalendarPermission(mContext, object : SimplePermissionListener() {
                override fun onPermissionGranted() {
                    val surgeon = `$surgeonFlag`
                    if (InstrumentAPI.support(surgeon, "2")) {
                        surgeon!!.`surgeon$dispatch`("2", arrayOf(this))
                        return
                    }
                    // The delete and its cache update happen off the caller through TaskExecutor.
                    TaskExecutor.submit { cancelPlanFromCalendar(planJson, context, this@MovieCalendarPlugin) }
                }

                override fun onPermissionDenied(deniedPermissions: Array<out String>) {
                    val surgeon = `$surgeonFlag`
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon!!.`surgeon$dispatch`("1", arrayOf(this, deniedPermissions))
                        return
                    }
                    handleDeniedPermissions(
                            this@MovieCalendarPlugin,
                            deniedPermissions,
                            mContext as Activity,context
                    )
                }
            }, ResHelper.getString3(R.string.permission_request_des_calender_cancel_remind_festal))

            return true
        }
    }

    private fun checkCalendarPlan(context: WVCallBackContext?, params: String?): Boolean {
        // Follows the same permission flow as cancel, with the add-reminder description text. A
        // granted request runs the check in checkPlanInCalendar.
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "4")) {
            return surgeon!!.`surgeon$dispatch`("4", arrayOf(this, params, context)) as Boolean
        }
        val planJson = params?.fastJSONfy()
        if (planJson == null) {
            context?.c(WVResultBuilder.createResult("result", "false", "returnCode", "10001"))
            return true
        } else {
            PermissionUtil.requestCalendarPermission(mContext, object : SimplePermissionListener() {
                override fun onPermissionGranted() {
                    val surgeon = `$surgeonFlag`
                    if (InstrumentAPI.support(surgeon, "2")) {
                        surgeon!!.`surgeon$dispatch`("2", arrayOf(this))
                        return
                    }
                    TaskExecutor.submit { checkPlanInCalendar(planJson, context, this@MovieCalendarPlugin) }
                }

                override fun onPermissionDenied(deniedPermissions: Array<out String>) {
                    val surgeon = `$surgeonFlag`
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon!!.`surgeon$dispatch`("1", arrayOf(this, deniedPermissions))
                        return
                    }
                    handleDeniedPermissions(
                            this@MovieCalendarPlugin,
                            deniedPermissions,
                            mContext as Activity,context
                    )
                }
            }, ResHelper.getString3(R.string.permission_request_des_calender_add_remind_festal))

            return true

        }
    }


    override fun execute(action: String?, params: String?, context: WVCallBackContext?): Boolean {
        // An action name that matches no branch leaves result false. Each known action returns its
        // handler's value, which is true once the request is accepted. Example:
        // "checkCalendarPlanIsExist" goes to checkCalendarPlan and returns true.
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "1")) {
            return surgeon!!.`surgeon$dispatch`("1", arrayOf(this, action, params, context)) as Boolean
        }
        var result = false
        when (action) {
            "cancelCalendarPlan" -> result = cancelCalendarPlan(context, params)
            "addCalendarPlan" -> result = addCalendarPlan(context, params)
            "checkCalendarPlanIsExist" -> result = checkCalendarPlan(context, params)
        }
        return result

    }
}
