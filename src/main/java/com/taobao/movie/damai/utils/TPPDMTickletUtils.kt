package com.taobao.movie.damai.utils

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import cn.ixtanix.ticklet.TickletCallBack
import cn.ixtanix.ticklet.TickletUtils
import cn.ixtanix.uikit.iconfont.DMIconFontTextView
import cn.ixtanix.uikit.view.DMThemeDialog
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.taobao.movie.android.common.scheme.PageRouter
import com.taobao.movie.damai.R
import com.taobao.movie.damai.utils.ticklet.PerformTable
import com.taobao.movie.shawshank.time.TimeSyncer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.withContext
import unnamed.BackgroundDispatcher
import unnamed.ConfigCenter2
import unnamed.DmTicketListCachePlugin
import unnamed.JsonUtils
import unnamed.Logger2
import unnamed.MonitorReporter2
import unnamed.PopupResult
import unnamed.PreferenceStore
import unnamed.SessionHolder
import unnamed.StatsHub
import unnamed.ThrowableUtils
import unnamed.TppBridgeRegistry

/**
 * Ticket list cache and ticket reminder popup.
 */
object TPPDMTickletUtils {

    // ─── Preference Helper ──────────────────────────────────────────────────────

    private val cacheKey: String get() = "${SessionHolder.getUserId()}_dmticklet_cache"

    // ─── Cache Operations ────────────────────────────────────────────────────────

    fun clearCache() {
        PreferenceStore.putString(cacheKey, "")
    }

    /**
     * Reads and decodes the cached ticket list.
     * Reports monitor points on failure.
     */
    fun readCache(): String {
        val stored = PreferenceStore.getString(cacheKey, null)
        // A cleared cache holds "" rather than being removed, so this blank check also covers the
        // state left by clearCache.
        if (stored.isNullOrBlank()) {
            MonitorReporter2.reportMonitorPoint("tickletException", "H5_bridge", "本地缓存数据获取为空，可能是用户没有票或缓存未成功", "ticklet_h5_fail", "演出票夹离线缓存数据获取失败", false)
            return ""
        }

        return try {
            // Base64.DEFAULT matches the flag used when the cache is written; line breaks inserted
            // every 76 characters are accepted on decode.
            val decoded = Base64.decode(stored.toByteArray(), Base64.DEFAULT)
            // Decodes with the platform default charset, while resolvePerformFromCache decodes the
            // same bytes as UTF-8.
            String(decoded)
        } catch (e: Exception) {
            e.printStackTrace()
            MonitorReporter2.reportMonitorPoint(
                "tickletException",
                "H5_bridge",
                ThrowableUtils.stackTraceToString(e),
                "ticklet_h5_fail",
                "演出票夹离线缓存数据获取失败",
                false
            )
            ""
        }
    }

    /**
     * Preloads the ticklet list and caches the base64-encoded JSON.
     */
    fun preloadCache(from: String) {
        TickletUtils.loadPerformList(object : TickletCallBack {
            override fun onSuccess(data: JSONObject?) {
                val json = JsonUtils.toJson(data)
                if (json.isNullOrBlank()) {
                    MonitorReporter2.reportMonitorPoint(
                        "tickletException",
                        "preload",
                        "返回数据为null",
                        "ticklet_preload",
                        "演出票夹接口数据返回成功，但缓存失败",
                        false
                    )
                    return
                }
                try {
                    val encoded = Base64.encodeToString(json.toByteArray(), Base64.DEFAULT)
                    PreferenceStore.putString(cacheKey, encoded)
                } catch (e: Exception) {
                    e.printStackTrace()
                    MonitorReporter2.reportMonitorPoint(
                        "tickletException",
                        "preload",
                        ThrowableUtils.stackTraceToString(e),
                        "ticklet_preload",
                        "演出票夹接口数据返回成功，但缓存失败",
                        false
                    )
                }
            }

            // Leaves any previously stored cache untouched, so a failed load keeps serving the
            // last good list.
            override fun onFail(errorMsg: String?, code: String?) {
                // Failures are ignored.
            }
        })
    }

    /**
     * A home-page event (app start, login success) that reloads the cached ticket list; the
     * trigger name is passed on as the load's source.
     */
    fun handleTrigger(trigger: String) {
        preloadCache(trigger)
    }

    /** The signed-out user's cached ticket list is dropped. */
    fun onLogout() {
        clearCache()
    }

    fun refreshTicketListCache() {
        // Only registers the bridge action; no ticket data is loaded or written here.
        TppBridgeRegistry.registerPluginAction("TPPDMTickletCache", "getDMTicketListCache", DmTicketListCachePlugin::class.java)
    }

    // ─── Popup Logic ──────────────────────────────────────────────────────────────

    /**
     * Shows the ticket reminder popup when the cached ticket list holds a matching perform.
     *
     * Decision tree:
     * 1. Activity is valid (not finishing / destroyed)
     * 2. A cached perform matches popup criteria (isPopupNeeded)
     * 3. User hasn't chosen "do not remind" for this perform
     * 4. Remote config doesn't globally disable the alert
     *
     * Returns PopupResult.Empty when nothing is shown, otherwise waits for the
     * dialog to be dismissed and returns PopupResult.Failure.
     */
    suspend fun showTickletPopwindow(activity: Activity): PopupResult {
        val ctx = "PopupManager"
        val performTag = "TPPDMTickletUtils"

        // Guard: activity is in a valid state
        if (activity.isFinishing || activity.isDestroyed) {
            Logger2.log(ctx, "$performTag 演出取票提醒弹窗 activity不存在")
            return PopupResult.Empty
        }

        // Resolve the perform to alert about from cached list
        val resolvedPerform = resolvePerformFromCache()
            ?: run {
                Logger2.log(ctx, "$performTag 演出取票提醒弹窗 没有符合条件的数据")
                return PopupResult.Empty
            }

        // Show popup and wait until it is dismissed
        withContext(BackgroundDispatcher.dispatcher) {
            // The returned value is discarded; this only suspends until the dismiss listener
            // resumes it, so the caller waits for as long as the dialog stays open.
            suspendCoroutine<PopupResult> { continuation ->
                Logger2.log(ctx, "$performTag 演出取票提醒弹窗 进行弹窗展示逻辑")
                presentDialog(activity, resolvedPerform, continuation)
            }
        }
        Logger2.log(ctx, "$performTag 演出取票提醒弹窗 最后 PopupControlResult.NotNext")
        // Every path that showed the dialog ends here with Failure; Empty is returned only when
        // nothing was shown.
        return PopupResult.Failure
    }

    /**
     * Parses the cached ticket list JSON and returns the first perform that needs a popup,
     * or null if none does or the user / remote config turned the alert off.
     */
    private fun resolvePerformFromCache(): com.taobao.movie.damai.utils.ticklet.PerformTable? {
        var found: PerformTable? = null
        val stored = PreferenceStore.getString(cacheKey, null)
        if (stored != null) {
            try {
                val decoded = Base64.decode(stored.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
                if (decoded != null && decoded.isNotEmpty()) {
                    try {
                        val rootObj = JsonUtils.parseJsonObject(String(decoded, Charsets.UTF_8))
                        val dataObj = rootObj?.get("data") as? JSONObject
                        val performArray = dataObj?.get("userPerformVOList") as? JSONArray
                        if (performArray != null && performArray.size > 0) {
                            // List order decides priority: the first qualifying perform wins and
                            // later ones are never checked.
                            for (performObj in performArray) {
                                val potentialPerform = JsonUtils.fromJson(JsonUtils.toJson(performObj), PerformTable::class.java)
                                if (isPopupNeeded(potentialPerform)) {
                                    found = potentialPerform
                                    break
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        if (found != null) {
            // Same key format as presentDialog, so the "do not remind" toggle written there
            // suppresses this perform here.
            val remindKey = "${SessionHolder.getUserId()}_${found.productSystemId}_${found.performId}"
            val remindValue = PreferenceStore.getString(remindKey, null)
            val globalClose = ConfigCenter2.getInstance().getString("config_perform_ticket_popup_close", "false")
            // && binds tighter than ||, so either a stored "true" for this perform or a global
            // "true" config suppresses the popup; a stored "false" still allows it.
            if (!remindValue.isNullOrBlank() && remindValue == "true" || "true" == globalClose) {
                if ("true" == globalClose) {
                    Logger2.log("PopupManager", "TPPDMTickletUtils 演出取票提醒弹窗orange控制不展示，因此不弹窗")
                } else {
                    Logger2.log("PopupManager", "TPPDMTickletUtils 演出取票提醒弹窗 用户选择不在询问，因此不弹窗")
                }
                found = null
            }
        }
        return found
    }

    private fun isPopupNeeded(performTable: com.taobao.movie.damai.utils.ticklet.PerformTable): Boolean {
        if (performTable.isLongtermProject == "1") return false
        if (performTable.endTime <= TimeSyncer.currentServerTime()) return false
        if (performTable.performStatus == "40") return false
        // The window is 6 * 3600 * 1000 = 21,600,000 ms; performs that already started but have
        // not ended still qualify.
        if (performTable.startTimeByLong > TimeSyncer.currentServerTime() + 6 * 3600 * 1000) return false

        // At least one non-null ticket with voucherState "1" is required; a null or empty list
        // never shows a popup.
        val ticketList = performTable.userTicketVOList ?: return false
        for (j in ticketList.indices) {
            val ticket = ticketList[j] ?: continue
            if (ticket.voucherState == "1") return true
        }
        return false
    }

    // ─── Dialog Presentation ─────────────────────────────────────────────────────

    /**
     * Creates and shows the ticket-popup dialog. When dismissed,
     * resumes [continuation] with PopupResult.Failure.
     *
     * The view gets inflated with the perform's start time, name, and a toggle
     * checkbox for "do not remind me again".
     */
    private fun presentDialog(
        activity: Activity,
        performTable: com.taobao.movie.damai.utils.ticklet.PerformTable,
        continuation: kotlin.coroutines.Continuation<PopupResult>
    ) {
        val uId = SessionHolder.getUserId()
        val performKey = "${uId}_${performTable.productSystemId}_${performTable.performId}"

        // Inflate the checkbox-style popup layout
        val inflatedView = LayoutInflater.from(activity).inflate(R.layout.tpp_dm_ticklet_perform_alert, null)

        val container = inflatedView.findViewById<View>(R.id.ticklet_alert_layout) as LinearLayout
        val checkboxIcon = inflatedView.findViewById<View>(R.id.ticklet_alert_text) as DMIconFontTextView
        val nameTextView = inflatedView.findViewById<View>(R.id.ticklet_project_name) as TextView

        // Read current checkbox state from prefs
        val remindKey = performKey
        // The icon reflects the stored choice, so a perform marked earlier opens with the box
        // already ticked.
        val wasChecked = PreferenceStore.getString(remindKey, null) == "true"
        if (wasChecked) {
            checkboxIcon.setText(R.string.iconfont_duihaomian_)
        } else {
            checkboxIcon.setText(R.string.iconfont_duoxuan_weixuan_)
        }

        val dialog = DMThemeDialog(activity)
        dialog.setDialogTheme(DMThemeDialog.DMDialogTheme.THEME_NOTIFICATION)
        dialog.setCustomView(inflatedView)
        // Every way the dialog closes goes through here, which is the only place the suspended
        // caller is resumed.
        dialog.setOnDismissListener {
            Logger2.log("PopupManager", "TPPDMTickletUtils 演出取票提醒弹窗 setOnDismissListener PopupControlResult.NotNext")
            resumeWithResult(continuation, PopupResult.Failure)
        }

        // Set start time if available
        val startTimeTs = performTable.startTimeByLong.toString()
        // A Long's string is never empty, so the title is always set; a start time of 0 shows
        // "08:00".
        if (!startTimeTs.isNullOrEmpty()) {
            dialog.setTitleText("开场提醒：${formatStartTime(startTimeTs)}")
        }
        // Set project name if available
        if (!performTable.projectName.isNullOrEmpty()) {
            nameTextView.text = performTable.projectName
        }

        // Checkbox toggle
        container.setOnClickListener {
            // Re-reads the stored value on each click instead of keeping a local flag, so the icon
            // and the preference cannot drift apart.
            val currentlyChecked = PreferenceStore.getString(remindKey, null) == "true"
            if (currentlyChecked) {
                checkboxIcon.setText(R.string.iconfont_duoxuan_weixuan_)
                checkboxIcon.setTextColor(Color.parseColor("#979797"))
                PreferenceStore.putString(remindKey, "false")
                StatsHub.clickEvent()
                    .setClickSpm("performalert", "not_remind")
                    .setJump(false)
                    .putArg("status", "0")
                    .commit()
            } else {
                checkboxIcon.setText(R.string.iconfont_duihaomian_)
                checkboxIcon.setTextColor(Color.parseColor("#ff335c"))
                PreferenceStore.putString(remindKey, "true")
                StatsHub.clickEvent()
                    .setClickSpm("performalert", "not_remind")
                    .setJump(false)
                    .putArg("status", "1")
                    .commit()
            }
        }

        // Close button
        dialog.setCloseButton(true, View.OnClickListener {
            StatsHub.clickEvent()
                .setClickSpm("performalert", "close")
                .setJump(false)
                .commit()
        })

        // Confirm: navigate to ticket detail page
        dialog.setConfirmButton("查看票详情", DialogInterface.OnClickListener { d, _ ->
            d.dismiss()
            Logger2.log("PopupManager", "TPPDMTickletUtils 演出取票提醒弹窗 跳转演出票详情")
            StatsHub.clickEvent()
                .setClickSpm("performalert", "digital_ticket")
                .setJump(true)
                .putArg("ticket_id", performTable.performId)
                .commit()
            PageRouter.openTicketDetailPage(activity, performTable.getPerformId(), performTable.getProductSystemId())
        })

        // Touches outside the dialog do not dismiss it.
        dialog.setOutsideCancelable(false)
        dialog.show()

        // Report exposure
        StatsHub.exposureEvent()
            .setExposureSpm("bottom", "performalert")
            .addArg("ticket_id", performTable.performId)
            .build()
            .report()
    }

    // ─── Helpers ─────────────────────────────────────────────────────────────────

    /**
     * Formats a Unix-millis timestamp string to "HH:mm" in GMT+8.
     */
    private fun formatStartTime(millisStr: String): String {
        return try {
            // Example: 3,600,000 ms gives "09:00" in GMT+8; a non-numeric string makes toLong
            // throw and yields "".
            val sdf = SimpleDateFormat("HH:mm")
            sdf.timeZone = TimeZone.getTimeZone("GMT+8")
            sdf.format(Date(millisStr.toLong()))
        } catch (e: Exception) {
            Logger2.log("TPPDMTickletUtils", e.message.toString())
            ""
        }
    }

    /**
     * Resumes [continuation] with [result], catching any exception so that
     * a repeated resume does not crash.
     */
    private fun resumeWithResult(continuation: kotlin.coroutines.Continuation<PopupResult>?, result: PopupResult) {
        if (continuation != null) {
            try {
                // A second resume of the same continuation throws IllegalStateException, which is
                // caught here.
                continuation.resumeWith(Result.success(result))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
