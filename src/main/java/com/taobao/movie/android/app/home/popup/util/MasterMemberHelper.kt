/*
 * Opens a "popmaster" page for a notice alert and reports whether it appeared. masterShow stores
 * the given data in the inherited popupData, waits, checks the currently started activity and the
 * home tab flag, then parses the alert payload into a NoticeMo and navigates with a Bundle built
 * from it. When navigation happens, the callback receives true and the method returns the
 * popupAwait result. Every exit path clears popupData through reset, so it only holds data while
 * one call runs.
 */
package com.taobao.movie.android.app.home.popup.util

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import com.alibaba.fastjson.JSONObject
import com.alibaba.yymidservice.popup.util.PopupBaseHelper
import com.taobao.movie.android.common.message.model.NoticeAlertMo
import com.taobao.movie.android.common.message.model.NoticeMo
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.appinfo.MovieAppInfo
import java.io.Serializable
import unnamed.JsonUtils2
import unnamed.Logger4
import unnamed.PopupManager2
import kotlinx.coroutines.delay

class MasterMemberHelper : PopupBaseHelper<Boolean>() {
    companion object {
        /**
         * One lazily created instance is shared, so overlapping masterShow calls would share and
         * reset the same popupData.
         */
        val instance by lazy {
            MasterMemberHelper()
        }
    }

    private fun reset() {
        popupData = null
    }

    suspend fun masterShow(
        activity: Activity,
        alert: NoticeAlertMo?,
        from: String?,
        data: Map<String, JSONObject>?,
        callback: (showed: Boolean, extraData: JSONObject?) -> Unit
    ): Boolean {
        popupData = data
        if (alert == null) {
            reset()
            return false
        }

        // Waits 500 ms before reading the started activity, so the checks below see the activity
        // current after the pause.
        delay(500)

        var isPopupShowing = false
        val noticeMo: NoticeMo?
        var url: String? = null
        val curTargetActivity = MovieAppInfo.getInstance().startedActivity
        Logger4.log("AlertSyncInfoPlugin", curTargetActivity?.javaClass?.simpleName ?: "")
        // The popup is skipped when there is no live started activity, when it is SplashActivity,
        // or when the home tab is not selected.
        if (curTargetActivity != null && !curTargetActivity.isFinishing && "SplashActivity" != curTargetActivity.javaClass.simpleName && PopupManager2.isHomeTabSelected) {
            val bundle = Bundle()
            if (!TextUtils.isEmpty(alert.actionUrl) && !TextUtils.isEmpty(alert.payload)) {
                try {
                    val jsonObject = alert.payload
                    noticeMo = JsonUtils2.parseClassObject(jsonObject, NoticeMo::class.java)
                    if (noticeMo != null && !TextUtils.isEmpty(noticeMo.url)) {
                        url = noticeMo.url
                        // For example, "a/b?x=1" with logId 7 becomes "a/b?x=1&messageId=7", and
                        // "a/b" becomes "a/b?messageId=7".
                        url = if (url.contains("?")) {
                            url + "&" + "messageId=" + alert.logId
                        } else {
                            url + "?" + "messageId=" + alert.logId
                        }
                    }

                    if (!TextUtils.isEmpty(url) && noticeMo != null) {
                        bundle.putString(
                            "alert_notice_url",
                            alert.actionUrl
                        )
                        bundle.putString(
                            "alert_notice_type",
                            noticeMo.notificationType
                        )
                        bundle.putString(
                            "url",
                            url
                        )
                        bundle.putString("alert_dialog_id", alert.logId)

                        popupData?.let {
                            // The data map is attached only when its runtime object is
                            // Serializable; otherwise the page opens without "popupAction".
                            if (it is Serializable) {
                                bundle.putSerializable(
                                    "popupAction",
                                    it as? Serializable
                                )
                            }
                        }
                        MovieNavigator.gotoActionAuto(
                            curTargetActivity,
                            "popmaster",
                            bundle
                        )
                        isPopupShowing = true
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
        if (isPopupShowing) {
            // The callback runs before the await and always gets null extraData.
            callback.invoke(true, null)
            val await = popupAwait()
            reset()
            // A null await result is reported as false.
            return await ?: false
        }
        reset()
        return false
    }

}
