/*
 * Opens the benefits float as a separate activity sliding up from the bottom, but only while the
 * home tab is selected and data is present, then suspends on popupAwait until the popup reports a
 * Boolean outcome. The actionMap field is set at the start of each call and cleared after the
 * await or when data is null.
 */
package com.taobao.movie.android.app.home.popup.util

import android.app.Activity
import android.content.Intent
import com.alibaba.fastjson.JSONObject
import com.alibaba.yymidservice.popup.util.PopupBaseHelper
import com.taobao.movie.android.app.home.activity.BenefitsFloatActivity
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.profile.model.BenefitsFloatBean
import java.io.Serializable
import unnamed.PopupManager2

class BenefitsFloatHelper : PopupBaseHelper<Boolean>() {

    /**
     * Shared between the start and end of one showBenefitsFloat call; also reset to null when data
     * is null.
     */
    private var actionMap: Map<String, JSONObject>? = null

    /**
     * 显示权益浮层
     */
    suspend fun showBenefitsFloat(
        activity: Activity,
        data: BenefitsFloatBean?,
        source: String?,
        actionMap: Map<String, JSONObject>?,
        callback: (result: Boolean, outData: JSONObject?) -> Unit
    ): Boolean {
        this.actionMap = actionMap

        // Returns false before any activity is started when the home tab is not selected.
        if (!PopupManager2.instance.isHomeTabSelected()) {
            return false
        }

        if (data == null) {
            clearActionMap()
            return false
        }

        val intent = Intent(activity, BenefitsFloatActivity::class.java)
        intent.putExtra("BENEFIT_FLOAT", data)
        actionMap?.let {
            // Only a Serializable map can go into the intent extra, so other Map implementations
            // are not passed on.
            if (it is Serializable) {
                intent.putExtra("popupAction", it as Serializable)
            }
        }
        activity.startActivity(intent)
        activity.overridePendingTransition(R.anim.slide_in_from_bottom_tpp, 0)

        // The caller is told the float was shown before the final result is known.
        callback.invoke(true, null)
        // A null result from popupAwait counts as false.
        val result = popupAwait() == true
        clearActionMap()
        return result
    }

    private fun  clearActionMap() {
        actionMap = null
    }

    companion object {

        /**
         * One lazily created instance shared by callers.
         */
        val instance: BenefitsFloatHelper by lazy { BenefitsFloatHelper() }
    }
}
