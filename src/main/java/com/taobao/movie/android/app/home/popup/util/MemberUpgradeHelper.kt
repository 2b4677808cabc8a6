/*
 * Builds and shows the member level-up popup. memberUpgradeShow first loads the popup image and,
 * for member flags 50 or 60, a guide GIF. It then assigns showPopupLogic a check that picks one of
 * three dialog variants by member flag, wires tracking and dismiss callbacks, and shows the dialog
 * only if PopupSwitch is enabled. It finally hands control to showPopup(activity). When the dialog
 * really shows, it is marked as shown and reported through enqueuePopup.
 */
package com.taobao.movie.android.app.home.popup.util

import android.app.Activity
import com.alibaba.fastjson.JSONObject
import com.alibaba.yymidservice.popup.util.PopupBaseHelper
import com.taobao.movie.android.common.scheme.PageRouter
import com.taobao.movie.android.common.widget.MemberUpgradeListener
import com.taobao.movie.android.common.widget.PopupBaseDialog
import com.taobao.movie.android.commonutil.kotlin.loadDrawable
import com.taobao.movie.android.integration.profile.model.MemberChangeResultVO
import unnamed.Logger4
import unnamed.PopupShowResult
import unnamed.PopupSwitch
import unnamed.PopupUtImpl
import com.taobao.movie.android.common.userprofile.UserProfileWrapper
import com.taobao.movie.android.app.presenter.bricks.MtopResultSimpleListener
import unnamed.UtTracker

/**
 * 中优先级：会员升级弹窗
 */
internal class MemberUpgradeHelper : PopupBaseHelper<Boolean>() {

    companion object {

        /**
         * Lazily created shared instance; Kotlin's default lazy is synchronized, so concurrent
         * first access still builds one helper.
         */
        val instance by lazy {
            MemberUpgradeHelper()
        }
    }

    /**
     * Reports the level-up dialog to the user profile service; it is called only after
     * dialog.show() returned true.
     */
    private fun enqueuePopup() {
        UserProfileWrapper.getInstance().reportMemberLevelUpDialog(1,
            0,
            MtopResultSimpleListener<Int>())
    }

    suspend fun memberUpgradeShow(
        activity: Activity,
        validBean: MemberChangeResultVO?,
        extra: String?,
        action: Map<String, JSONObject>?
    ): PopupShowResult {
        // Bound to the activity and used for three things: the show flag passed to each dialog,
        // markShown after a successful show, and confirmUt when the dialog reports it is shown.
        val sz = PopupUtImpl(activity)
        val popupImage = validBean?.levelUpLayout?.popupImageUrl
        val gifUrl = validBean?.levelUpLayout?.gifUrl
        val tMemberFlg = validBean?.levelUpLayout?.memberFlag
        // images are loaded before the popup check runs
        val drawInner =
            if (popupImage.isNullOrEmpty()) null else activity.loadDrawable(popupImage,
                1100,
                1100)
        // The guide is loaded only for flag 50 or 60. For example, flag 10 with a non-empty gifUrl
        // still gives null here, and only the V2 dialog receives drawGuide.
        val drawGuide =
            if (gifUrl.isNullOrEmpty() || (tMemberFlg != 50 && tMemberFlg != 60)) null
            else activity.loadDrawable(gifUrl, 0, 0)
        // The check returns true only when the inner image loaded, validBean is non-null, the
        // switch is on and show() succeeded; every other path falls through to false.
        showPopupLogic = setLogicCheck@{
            if (drawInner != null) {
                if (validBean != null) {
                    // Flag 10 picks the black dialog and 1 picks MemberUpgradeDialog. Any other
                    // value, including null, 50 and 60, picks V2. A null show flag is treated as
                    // false.
                    val dialog =
                        when (tMemberFlg) {
                            10 -> MemberBlackUpgradeDialog
                                .of(activity,
                                    sz.getShowFlag(action) ?: false,
                                    drawInner)
                            1 -> MemberUpgradeDialog.of(activity,
                                sz.getShowFlag(action) ?: false,
                                drawInner)
                            else -> MemberUpgradeDialogV2.create(activity,
                                sz.getShowFlag(action) ?: false,
                                drawInner, drawGuide)
                        }
                    dialog.setUtListener(object : MemberUpgradeListener {
                        override fun close() {
                        }

                        // Click and expose both send the same memberFlag as vip_status and
                        // pop_type.
                        override fun click(memberFlag: String) {
                            UtTracker.click()
                                .setControlName("VipupgrademoreClick")
                                .setSpm("vipupgrade.dmore")
                                .setImmediate(true)
                                .addArg("vip_status", memberFlag)
                                .addArg("pop_type", memberFlag)
                                .commit()
                        }

                        override fun expose(memberFlag: String) {
                            UtTracker.expose()
                                .setExposeName("VipupgradeExpose")
                                .setExposeSpm("vipupgrade.dupgrade")
                                .putArg("vip_status", memberFlag)
                                .putArg("pop_type", memberFlag)
                                .build()
                                .send()
                        }

                        override fun toMemberCenter(memberFlag: String) {
                            PageRouter.openMemberHome(activity)
                        }

                    })
                    // Dismiss always reports popupNotify(true), whichever way the dialog closed.
                    dialog.setListener(object : PopupBaseDialog.PopupBaseDialogListener {
                        override fun onDismiss() { //弹窗结束之后的处理
                            //默认就是处理的结束
                            popupNotify(true)
                        }

                        override fun show(isShow: Boolean) {
                            sz.confirmUt(null, action, true)
                        }
                    })
                    // The bean is bound before show() so the dialog has its content when it
                    // appears.
                    dialog.bindView(validBean)
                    val isShow =
                        if (PopupSwitch.isEnabled()) {
                        dialog.show()
                    } else false

                    // Marking and reporting happen only after a real show, so a disabled switch or
                    // failed show leaves no record.
                    if (isShow) {
                        sz.markShown(action)
                        enqueuePopup()
                        Logger4.info("PopupManager","MiddlePriortyHandle MemberUpgradeUtil popupAwait")
                        return@setLogicCheck true
                    }
                }
            }
            return@setLogicCheck false
        }
        return showPopup(activity)
    }
}
