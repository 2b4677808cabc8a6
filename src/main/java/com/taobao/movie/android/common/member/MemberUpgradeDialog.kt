/*
 * Shows a popup announcing a member level upgrade, filled from a MemberChangeResultVO. bindView
 * loads the artwork, nickname and avatar, and a tap on the view-rights control logs a click,
 * notifies the listener, dismisses and opens the member-rights page. The private constructor means
 * instances come only from the companion factories. Each factory writes a shared flag that the new
 * dialog copies into popupUt, and that copy decides whether this dialog sends its own tracking
 * events.
 */
package com.taobao.movie.android.common.member

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.alibaba.pictures.ut.DogCat
import com.taobao.movie.android.business.R
import com.taobao.movie.android.common.scheme.PageRouter
import com.taobao.movie.android.common.widget.PopupBaseDialog
import com.taobao.movie.android.commonui.widget.SimpleDraweeView
import com.taobao.movie.android.commonui.widget.imageloader.CommonImageProloadUtil
import com.taobao.movie.android.integration.profile.model.MemberChangeResultVO

class MemberUpgradeDialog : PopupBaseDialog<MemberChangeResultVO> {
    private constructor(activity: Activity) : super(activity)

    /**
     * Captured once at construction, so a later factory call with another value leaves this dialog
     * unchanged.
     */
    private val popupUt: Boolean = isNewPopupUt

    override fun getCloseButtonId(): Int = R.id.tv_close

    override fun getLayoutId(): Int = R.layout.dialog_member_upgrade

    override fun onClick(v: View?) {
        super.onClick(v)
        // A null view yields a null id that never matches, so only the base class handling runs.
        if (v?.id == R.id.tv_view_rights) {
            // When popupUt is true, this dialog sends no click event of its own.
            if (!popupUt) {
                DogCat.instance.clickCat().controlName("VipupgrademoreClick")
                    .spm("vipupgrade.dmore")
                    .enabled(true)
                    .addProperty("vip_status", mo?.levelUpLayout?.memberFlag?.toString())
                    .addProperty("pop_type", mo?.levelUpLayout?.memberFlag?.toString())
                    .send()
            }

            // The listener gets show(true) first, then the dialog is dismissed and the rights page
            // is opened with the dialog's context.
            listener?.show(true)
            dismiss()
            PageRouter.openMemberRights(context)
        }
    }

    override fun setContentView(view: View?) {
        super.setContentView(view)
        // Registered after the base call, so the view-rights control is bound once the content
        // view is in place.
        bindOnClickListener(R.id.tv_view_rights)
    }

    override fun bindView(vo: MemberChangeResultVO) {
        super.bindView(vo)

        CommonImageProloadUtil.loadImageSrc(
            layoutView.findViewById(R.id.iv_big_vip),
            "https://img.example/member/upgrade_big_vip.png"
        )
        CommonImageProloadUtil.loadImageSrc(
            layoutView.findViewById(R.id.iv_vip_tips),
            "https://img.example/member/upgrade_vip_tips.png"
        )
        // The rights image is the only one taken from the value object. A null levelUpLayout or
        // profitImageUrl falls back to the fixed image.
        CommonImageProloadUtil.loadImageSrc(
            layoutView.findViewById(R.id.iv_vip_rights),
            vo.levelUpLayout?.profitImageUrl
                ?: "https://img.example/member/upgrade_vip_rights.png"
        )
        CommonImageProloadUtil.loadImageSrc(
            layoutView.findViewById(R.id.iv_vip_logo),
            "https://img.example/member/upgrade_vip_logo.png"
        )

        layoutView.findViewById<TextView>(R.id.tv_nickname).text = vo.userNick
        layoutView.findViewById<SimpleDraweeView>(R.id.iv_profile_header).setUrl(vo.userIcon)

        if (!popupUt) {
            // Unlike the click event, this exposure is marked immediate().
            DogCat.instance.exposureDog().exposureName("VipupgradeExpose")
                .spm("vipupgrade.dupgrade")
                .addProperty("vip_status", vo.levelUpLayout?.memberFlag?.toString())
                .addProperty("pop_type", vo.levelUpLayout?.memberFlag?.toString())
                .immediate()
                .send()
        }
    }

    // Closing this dialog triggers no extra action.
    override fun onCloseClicked() {
    }

    companion object {
        /**
         * Read once by each instance at construction. create() and of(activity) reset it to false,
         * so later dialogs do not keep the last value set here.
         */
        private var isNewPopupUt: Boolean = false

        @JvmStatic
        fun of(activity: Activity): MemberUpgradeDialog {
            // Goes through create, so it also resets the shared flag to false.
            return create(activity)
        }

        @JvmStatic
        fun of(activity: Activity, isNewPopupUt: Boolean): MemberUpgradeDialog {
            return createWithPopupUt(activity, isNewPopupUt)
        }

        @JvmStatic
        fun create(activity: Activity): MemberUpgradeDialog {
            isNewPopupUt = false
            return MemberUpgradeDialog(activity)
        }

        @JvmStatic
        fun createWithPopupUt(activity: Activity, isNewPopupUt: Boolean): MemberUpgradeDialog {
            // Written before construction, so this dialog reads the new value.
            this.isNewPopupUt = isNewPopupUt
            return MemberUpgradeDialog(activity)
        }
    }
}
