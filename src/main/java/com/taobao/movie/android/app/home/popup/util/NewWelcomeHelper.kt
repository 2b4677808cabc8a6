/*
 * Shows the new-user welcome popup by starting NewWelcomeActivity with the welcome item and, when
 * possible, the biz-code action map as intent extras. It then suspends in popupAwait until the
 * popup reports a result. The action map is kept in the inherited popupData while the popup is
 * open and cleared afterwards. One lazily created instance is shared through getInstance, so every
 * caller works on the same popupData.
 */
package com.taobao.movie.android.app.home.popup.util

import android.app.Activity
import android.content.Intent

import androidx.compose.runtime.internal.StabilityInferred

import com.alibaba.fastjson.JSONObject
import com.alibaba.yymidservice.popup.util.PopupBaseHelper
import com.taobao.movie.android.app.home.activity.NewWelcomeActivity
import com.taobao.movie.android.app.home.model.NewWelcomeVO
import com.taobao.movie.android.home.R

import java.io.Serializable

import unnamed.PopupManager2

@StabilityInferred(parameters = 0)
class NewWelcomeHelper : PopupBaseHelper<Boolean?>() {

    /**
     * 启动浮层
     * @param activity 当前展示投放浮层的活动
     * @param popupItem 浮层具体内容
     * @param bizCode_2_action Map<biz_code,PopupAction>里面单个元素(JSONObject)就是一个PopupAction
     * @param callback 回调
     *
     * 浮层启动后，会阻塞等待弹出被消费的结果
     */
    suspend fun showWelcome(
        activity: Activity,
        popupItem: NewWelcomeVO?,
        bizCode: String?,
        bizCode_2_action: Map<String/*bizCode*/, JSONObject>?,
        callback: (Boolean, JSONObject?) -> Unit,
    ): Boolean? {
        // Stored first so that the intent extra below can read it.
        popupData = bizCode_2_action
        if (PopupManager2.isHomeTabSelected.not()) {
            return false
        }
        if (popupItem == null) {
            finishPopup()
            return false
        }
        val intent = Intent(activity, NewWelcomeActivity::class.java)
        intent.putExtra("WELCOME_NEW", popupItem)
        // The Map type is not Serializable by itself, so the action extra is attached only when
        // the runtime map class is.
        popupData?.let {
            if (it is Serializable) {
                intent.putExtra("popupAction", it)
            }
        }
        activity.startActivity(intent)
        activity.overridePendingTransition(R.anim.slide_in_from_bottom_tpp, R.anim.alpha_out)
        // Reports (true, null) as soon as the activity is launched, before the popup has been
        // consumed.
        callback.invoke(true, null)
        // Suspends until the popup delivers its result; a null result becomes false on return.
        val result = popupAwait()
        finishPopup()
        return result ?: false
    }

    private fun finishPopup() {
        popupData = null
    }

    companion object {
        /**
         * The lazy delegate creates the single shared instance on first access.
         */
        private val lazyIns by lazy { NewWelcomeHelper() }

        fun getInstance(): NewWelcomeHelper = lazyIns
    }
}
