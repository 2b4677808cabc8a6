/*
 * Shows a login reminder float screen as one popup step and suspends until that popup reports its
 * result. showFloat stores the popup params and returns false when the home tab is not selected or
 * no bean is given. Otherwise it opens LoginRemindFloatActivity with the bean and any serializable
 * params, reports the show through the callback, then waits on popupAwait and clears the params.
 * One lazily created shared instance is reached through getInstance.
 */
package com.taobao.movie.android.app.home.popup

import android.app.Activity
import android.content.Intent

import com.alibaba.fastjson.JSONObject
import com.alibaba.yymidservice.popup.util.PopupBaseHelper
import com.taobao.movie.android.app.home.activity.LoginRemindFloatActivity
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.profile.model.BenefitsFloatBean

import java.io.Serializable

import unnamed.PopupManager2

/**
 * 登录领取弹窗逻辑助手
 *
 */
class LoginRemindFloatHelper : PopupBaseHelper<Boolean>() {

    private var popupParams: Map<String, JSONObject>? = null

    suspend fun showFloat(
        activity: Activity,
        bean: BenefitsFloatBean?,
        scene: String?,
        params: Map<String, JSONObject>?,
        callback: (Boolean, JSONObject?) -> Unit
    ): Boolean {
        popupParams = params
        if (!PopupManager2.isHomeTabSelected()) {
            return false
        }
        if (bean == null) {
            clearPopupParams()
            return false
        }
        val intent = Intent(activity, LoginRemindFloatActivity::class.java)
        intent.putExtra("BENEFIT_FLOAT", bean)
        // The params map is attached only when its runtime implementation is Serializable;
        // otherwise the activity starts without it.
        popupParams?.let {
            if (it is Serializable) {
                intent.putExtra("popupAction", it)
            }
        }
        activity.startActivity(intent)
        activity.overridePendingTransition(R.anim.slide_in_from_bottom_tpp, 0)
        callback(true, null)
        // Suspends until the popup result is notified; a null result is returned as false.
        val result = popupAwait()
        clearPopupParams()
        return result ?: false
    }

    private fun clearPopupParams() {
        popupParams = null
    }

    companion object {
        private val singletonLazy = lazy { LoginRemindFloatHelper() }

        fun getInstance(): LoginRemindFloatHelper {
            return singletonLazy.value
        }
    }
}
