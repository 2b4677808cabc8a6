/*
 * Runs the want-see poster tips as a popup: wantUpdateView stores a check lambda in showPopupLogic
 * and then hands off to the base helper's showPopup. The check copies the bean into the TipsData
 * object and wires a listener on the tips view. It animates the view in only when the home tab is
 * selected, and it returns true only in that case. The listener's click reports a confirm event.
 * Its hide closes the view, invokes the caller's callback, reports the hide and calls
 * popupNotify(true). All callers share the one companion instance, so each call replaces the check
 * stored by the previous one.
 */
package com.taobao.movie.android.app.home.popup.util

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import cn.ixtanix.picpopup.HomeWantSeeBean
import cn.ixtanix.rank.view.WantSeePosterTips
import com.alibaba.fastjson.JSONObject
import com.alibaba.yymidservice.popup.util.PopupBaseHelper
import com.taobao.movie.android.commonui.component.BaseActivity
import unnamed.LoadState
import unnamed.PopupResult
import unnamed.Logger4
import unnamed.PopupManager2
import unnamed.PopupUtImpl
import unnamed.UserParamsBuilder

@StabilityInferred(parameters = 0)
class PerformWantProjectHelper : PopupBaseHelper<Boolean>() {

    /**
     * Show WantSee poster tips through the popup flow
     *
     * @param activity           The activity which hosts the poster tips view
     * @param wantSeeProjectTips The tips view
     * @param validBean          The data shown in the tips
     * @param callback           Called with `true` when the tips are hidden
     */
    suspend fun wantUpdateView(
        activity: BaseActivity,
        wantSeeProjectTips: WantSeePosterTips?,
        validBean: HomeWantSeeBean?,
        logTag: String?,
        isHomePageShow: Boolean,
        action: Map<String, JSONObject>?,
        callback: (Boolean, JSONObject?) -> Unit
    ): PopupResult {
        val impl = PopupUtImpl(activity)
        // The lambda captures this call's arguments and is only stored here, not run; it yields
        // true only when the tips were actually animated in.
        showPopupLogic = setLogicCheck@{
            var checkResult = false
            if (validBean != null) {
                // The fields are written in place on the object from TipsData.instance before that
                // object is assigned to the view below.
                val pageSource = WantSeePosterTips.TipsData.instance
                with(pageSource) {
                    title = validBean.title
                    titleSuffix = validBean.titleSuffix
                    subTitle = validBean.subTitle
                    verticalPic = validBean.verticalPic
                    schema = validBean.schema
                }

                if (wantSeeProjectTips != null) {
                    wantSeeProjectTips.visibility = View.VISIBLE
                    wantSeeProjectTips.pageSource = pageSource
                    wantSeeProjectTips.listener = object : WantSeePosterTips.ActionListener {
                        override fun click() {
                            impl.confirmUt(
                                userParams = UserParamsBuilder.getUserCodeAndCityMap(),
                                extraParams = action,
                                isClick = true
                            )
                        }

                        override fun hide(type: Long) {
                            wantSeeProjectTips.visibility = View.GONE
                            // On hide the callback always gets true and a null JSON object, and it
                            // runs before the hide event is reported.
                            callback(true, null)
                            impl.hide(type, UserParamsBuilder.getUserCodeAndCityMap(), action)
                            popupNotify(true)
                        }
                    }
                    // If validBean or the view is null, or the home tab is not selected, the check
                    // returns false without animating.
                    if (PopupManager2.instance.isHomeTabSelected()) {
                        wantSeeProjectTips.showAnim()
                        checkResult = true
                        Logger4.info(TAG, "MiddlePriortyHandle PerformWantProjectUtil popupAwait")
                    }
                }
            }
            checkResult
        }
        return showPopup(activity)
    }

    companion object {

        private const val TAG = "PopupManager"

        /**
         * Created on first access; by lazy synchronizes that creation by default.
         */
        val instance: PerformWantProjectHelper by lazy { PerformWantProjectHelper() }
    }
}
