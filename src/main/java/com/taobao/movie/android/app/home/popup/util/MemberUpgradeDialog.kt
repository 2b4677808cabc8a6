/*
 * Shows a member-upgrade popup built from a MemberChangeResultVO: the top image, the nickname and
 * the avatar are filled in bindView, and tapping the image reports the tap and leads on to the
 * member center. The companion factories write two static fields that every instance reads, so the
 * factory used to create a dialog decides its tracking mode and its image source. The image is
 * either a drawable handed in by the caller, resized to its aspect ratio, or loaded from a URL
 * fitted to the same width. Click and expose events are reported here only while the new-tracking
 * flag is false.
 */
package com.taobao.movie.android.app.home.popup.util

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import com.alibaba.pictures.moimage.MoImageView
import com.taobao.movie.android.common.widget.PopupBaseDialog
import com.taobao.movie.android.commonui.widget.SimpleDraweeView
import com.taobao.movie.android.integration.profile.model.MemberChangeResultVO
import com.taobao.movie.android.trade.R
import com.taobao.phenix.animate.AnimatedImageDrawable
import kotlin.jvm.JvmStatic
import kotlin.math.min
import unnamed.DensityUtil
import unnamed.MoImageFitHelper

/**
 * 会员升级弹窗
 *
 */
class MemberUpgradeDialog private constructor(activity: Activity) : PopupBaseDialog<MemberChangeResultVO>(activity) {

    /**
     * Holds static state, so the values from the most recent factory call apply to every live
     * instance.
     */
    companion object {

        /**
         * 是否是重构之后打点
         */
        private var isNewPopupUt: Boolean = false

        /**
         * 从外界设置弹窗背景图片，使用重新设置背景图
         */
        private var backgroundDrawable: Drawable? = null

        /**
         * 创建会员升级弹窗
         */
        @JvmStatic
        fun of(activity: Activity): MemberUpgradeDialog = of(activity, false)

        /**
         * 创建会员升级弹窗，并设置是否上报UT
         * @param isNewPopupUt 控制使用 [click] 和 [expose]
         */
        @JvmStatic
        fun of(activity: Activity, isNewPopupUt: Boolean): MemberUpgradeDialog {
            // Both flags live in the companion object and every factory sets both, so a dialog
            // never reuses the values of an earlier one.
            MemberUpgradeDialog.isNewPopupUt = isNewPopupUt
            MemberUpgradeDialog.backgroundDrawable = null
            return MemberUpgradeDialog(activity)
        }


        /**
         * 创建会员升级弹窗
         */
        @JvmStatic
        fun of(activity: Activity, isNewPopupUt: Boolean, backgroundDrawable: Drawable): MemberUpgradeDialog {
            MemberUpgradeDialog.isNewPopupUt = isNewPopupUt
            // Used in place of the loaded image until a later factory call replaces or clears it.
            MemberUpgradeDialog.backgroundDrawable = backgroundDrawable
            return MemberUpgradeDialog(activity)
        }
    }

    /**
     * Set in bindView from the same view id that setContentView registers for clicks.
     */
    private var backgroundView: MoImageView? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_member_upgrade
    }

    override fun getCloseButtonId(): Int {
        return R.id.tv_close
    }

    override fun onClick(v: View?) {
        super.onClick(v)

        when (v?.id) {
            R.id.iv_big_vip -> {
                // With the new tracking flag the click is not reported here, but toMemberCenter
                // below is still called either way.
                if (!isNewPopupUt) {
                    utListener?.click(mo.levelUpLayout?.memberFlag?.toString() ?: "")
                }
                listener?.show(true)
                dismiss()

                utListener?.toMemberCenter(mo.levelUpLayout?.memberFlag?.toString() ?: "")
            }
        }
    }

    override fun setContentView(view: View?) {
        super.setContentView(view)
        // Registers the image view so its taps reach onClick.
        bindOnClickListener(R.id.iv_big_vip)
    }

    override fun bindView(mo: MemberChangeResultVO) {
        super.bindView(mo)

        backgroundView = layoutView.findViewById(R.id.iv_big_vip)

        if (backgroundDrawable != null) {//有回调，用回调的

            backgroundView?.run {
                // Capped at 350 dp, or the screen width if that is smaller, in both branches.
                val expectWidth = min(DensityUtil.dp2px(350f), DensityUtil.getScreenWidth())
                // Posted so the layout params are changed after the view is attached, rather than
                // during binding.
                post {
                    // 按背景图宽高比调整控件尺寸
                    if (backgroundDrawable != null && backgroundDrawable!!.intrinsicWidth > 0 && backgroundDrawable!!.intrinsicHeight > 0) {
                        layoutParams?.width = expectWidth
                        // Keeps the drawable's aspect ratio with integer math: a 700x1000 drawable
                        // at an expectWidth of 1050 gives a height of 1000*1050/700 = 1500.
                        layoutParams?.height = backgroundDrawable!!.intrinsicHeight * expectWidth / backgroundDrawable!!.intrinsicWidth
                        layoutParams = layoutParams
                    }
                }
                setImageDrawable(backgroundDrawable)
                (backgroundDrawable as? AnimatedImageDrawable)?.start()
            }
        } else {
            backgroundView?.run {
                val expectWidth = min(DensityUtil.dp2px(350f), DensityUtil.getScreenWidth())

                val url = mo.levelUpLayout?.popupImageUrl

                // A fixed default image is loaded when popupImageUrl is null or empty; otherwise
                // the field is read again and passed on.
                MoImageFitHelper.loadFitHeightView(
                    this,
                    expectWidth,
                    if (url.isNullOrEmpty()) {
                        "https://cdn.example/images/member-upgrade-popup.png"
                    } else {
                        mo.levelUpLayout?.popupImageUrl
                    },
                )

            }
        }


        (layoutView.findViewById<TextView>(R.id.tv_nickname)!!).text = mo.userNick

        (layoutView.findViewById<SimpleDraweeView>(R.id.iv_profile_header)!!).setUrl(mo.userIcon)

        // Mirrors the click rule in onClick: an expose event is sent only when the new tracking
        // flag is false.
        if (!isNewPopupUt) {
            utListener?.expose(mo.levelUpLayout?.memberFlag?.toString() ?: "")
        }


    }

    override fun onCloseClicked() {
        // 覆盖父类实现，关闭时不做任何处理
    }

}
