/*
 * Shows the home-page performance evaluation popup for a CouponListResponse.ContentList item and
 * returns the PopupResult from the inherited showPopup. The method does not show the dialog
 * directly. It stores a check in showPopupLogic that builds a HomepageEvaluateDialog and shows it
 * only when the activity is alive and the home tab is selected. The check returns whether the
 * dialog was shown. The lambda given to the dialog reports true through popupNotify. Tracking and
 * the comment-page route are attached only when an action map is supplied.
 */
package com.taobao.movie.android.app.home.popup.util

import androidx.compose.runtime.internal.StabilityInferred

import cn.ixtanix.commonbusiness.coupondialog.net.CouponListResponse
import cn.ixtanix.picpopup.HomepageEvaluateDialog
import cn.ixtanix.picpopup.UTHelperCallback

import com.alibaba.fastjson.JSONObject
import com.alibaba.yymidservice.popup.util.PopupBaseHelper
import com.taobao.movie.android.common.scheme.PageRouter
import com.taobao.movie.android.commonui.component.BaseActivity

import unnamed.Logger4
import unnamed.PopupManager2
import unnamed.PopupResult
import unnamed.PopupUtImpl
import unnamed.UserParamsBuilder

@StabilityInferred(parameters = 0)
class PerformCommentHelper : PopupBaseHelper<Boolean?>() {
    /**
     * 启动浮层
     * @param activity 当前展示投放浮层的活动
     * @param popupItem 浮层具体内容
     * @param bizCode_2_action Map<biz_code,PopupAction>里面单个元素(JSONObject)就是一个PopupAction
     */
    suspend fun showEvaluatePopup(
        activity: BaseActivity,
        popupItem: CouponListResponse.ContentList?,
        bizCode_2_action: Map<String/*bizCode*/, JSONObject>?,
    ): PopupResult {
        // Created once per call and shared by all three tracking callbacks below.
        val ut = PopupUtImpl(activity)
        // Only stored here; the inherited showPopup decides when it runs. Its Boolean result tells
        // whether a dialog was shown.
        showPopupLogic = setLogicCheck@{
            // A null item leaves this false, so no dialog is built and the check returns false.
            var showDialog = if (popupItem != null) {
                true
            } else {
                false
            }
            if (popupItem != null) {
                val dialog = HomepageEvaluateDialog(
                    activity,
                    popupItem,
                    "Page_MVHomePage", 0,
                    { popupNotify(true) }
                )
                // Without an action map no callback is attached, so confirming neither records
                // tracking nor opens the save-comment page.
                if (bizCode_2_action != null) {
                    dialog.r(object : UTHelperCallback {
                        override fun confirmUt(score: String) {
                            val userParams = UserParamsBuilder.buildUserParams()
                            // A blank score is left out of the parameters, but it is still passed
                            // to the comment page.
                            if (score.isNotBlank()) {
                                userParams.put("titlelabel", score)
                            }
                            // Confirm is recorded with true, while close is recorded with false.
                            ut.confirmUt(userParams, bizCode_2_action, true)
                            // Opens the save-comment page with the item's identifiers, time, name,
                            // picture and venue, plus the chosen score.
                            PageRouter.openSaveCommentPage(
                                activity,
                                "100",
                                popupItem.itemId,
                                popupItem.targetId,
                                popupItem.performTime,
                                popupItem.itemName,
                                popupItem.projectPic,
                                popupItem.venuesName,
                                popupItem.projectDatetime,
                                score
                            )
                        }

                        override fun closeUt() {
                            ut.closeUt(UserParamsBuilder.buildUserParams(), bizCode_2_action, false)
                        }

                        override fun exposureUt(userId: Long) {
                            ut.exposureUt(userId, UserParamsBuilder.buildUserParams(), bizCode_2_action)
                        }
                    })
                }
                dialog.q {
                    // 选择回调无需额外处理
                }
                // Checked after the dialog is built. If the activity is finishing or the home tab
                // is not selected, the dialog is dropped unshown and the check returns false.
                if (activity.isFinishing || !PopupManager2.isHomeTabSelected) {
                    showDialog = false
                } else {
                    dialog.show()
                    Logger4.log(
                        "PopupManager",
                        "MiddlePriortyHandle PerformCommentUtil popupAwait"
                    )
                }
            }
            return@setLogicCheck showDialog
        }
        return showPopup(activity)
    }

    companion object {
        /**
         * The lazy delegate creates the single shared instance returned by getInstance.
         */
        private val lazyIns by lazy { PerformCommentHelper() }

        fun getInstance(): PerformCommentHelper = lazyIns
    }
}
