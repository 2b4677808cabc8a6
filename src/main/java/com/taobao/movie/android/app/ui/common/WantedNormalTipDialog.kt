/*
 * Shows a full-screen dialog for a ShowResultIndexMo lottery result, with its arguments packed by
 * newInstance and read back in onCreate. setupView sizes the content, then either plays a guide
 * Lottie animation or goes straight to renderNormalContentView. The animation also ends in
 * renderNormalContentView when it ends, is cancelled or fails. renderNormalContentView shows only
 * a toast when there is no lottery result. Otherwise it picks a header atmosphere (motion, image
 * or none), fills the coupon area by outcome, wires the Youku toggle and confirm button, and
 * reports tracking. updateDialogUI stores topAtmosphereHeight, which setCardViewDialogLayout later
 * reads for the card's top margin.
 */
package com.taobao.movie.android.app.ui.common

import android.animation.Animator
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.pictures.moimage.MoImageView
import com.alibaba.pictures.responsive.page.IResponsivePage
import com.taobao.movie.android.app.presenter.bricks.MtopResultSimpleListener
import com.taobao.movie.android.bricks.R
import com.taobao.movie.android.common.push.SysNotifySettingCheckScene
import com.taobao.movie.android.commonui.BaseDialogFragment
import com.taobao.movie.android.commonui.widget.IconFontTextView
import com.taobao.movie.android.commonui.widget.SafeLottieAnimationView
import com.taobao.movie.android.integration.orange.ConfigUtil
import com.taobao.movie.android.integration.oscar.model.ShowResultIndexMo
import com.taobao.movie.android.integration.profile.model.UserProfile
import com.taobao.movie.android.utils.DateUtils
import com.taobao.movie.android.utils.OscarUtilV2
import java.text.DecimalFormat
import unnamed.BooleanUtil
import unnamed.DensityUtil4
import unnamed.PushNotifyHelper
import unnamed.ResourceUtils
import unnamed.ResponsiveLayoutTracker
import unnamed.ShapeBuilder
import unnamed.TextViewHelper2
import unnamed.ToastHelper2
import com.taobao.movie.android.common.userprofile.UserProfileWrapper
import unnamed.UtTracker

/**
 * Implements IResponsivePage so the ResponsiveLayoutTracker built in onCreate has a page to call
 * back. Without arguments from newInstance, every field keeps its default and
 * renderNormalContentView only shows the toast.
 */
class WantedNormalTipDialog : BaseDialogFragment(), IResponsivePage {
    private lateinit var rootView: View
    private var showResultIndexMo: ShowResultIndexMo? = null
    private var showId: String? = null
    private var isUpcoming: Boolean = false
    /**
     * Set from config in renderNormalContentView, flipped by each tap on the Youku row, and read
     * by the confirm button to choose optType.
     */
    private var isYouKuCheck: Boolean = false
    private var guideLottie: SafeLottieAnimationView? = null
    private var normalContentView: View? = null
    /**
     * Written only by updateDialogUI, and read by setCardViewDialogLayout when an atmosphere
     * header is shown. If it is still 0 there, that method falls back to a fixed 167dp margin.
     */
    private var topAtmosphereHeight: Int = 0
    /**
     * Stays null until renderNormalContentView assigns it. Until then updateDialogUI can set only
     * the content width and topAtmosphereHeight, not the header's own height.
     */
    private var flWantedNormalAtmosphere: FrameLayout? = null
    /**
     * The header height is the content width times 0.6. For example, a 946 px wide card gets a 567
     * px header.
     */
    private val atmosphereRatio = 0.6f
    private var responsiveFragmentStateManager: ResponsiveLayoutTracker? = null

    /**
     * 是否有氛围图或氛围动画
     */
    private fun hasAtmosphere(): Boolean {
        // Used only for the "is_special" tracking arguments; it does not decide which header is
        // shown.
        return showResultIndexMo?.wantShowLotteryResult?.showImgUrl?.isNotEmpty() == true ||
                showResultIndexMo?.wantShowLotteryResult?.showMotionUrl?.isNotEmpty() == true
    }


    override fun getContentViewId(): Int {
        return R.layout.wanted_normal_dialog_v2
    }

    /**
     * The window fills the screen, and the visible card width is set later on the content view by
     * updateDialogUI.
     */
    override fun onConfigWindow(params: WindowManager.LayoutParams) {
        params.gravity = Gravity.CENTER
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * The tracker refreshes its state before the fragment handles the change and dispatches after
     * it. onResponsiveLayout ignores what it is passed and only recomputes sizes.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        responsiveFragmentStateManager?.refreshStateOnConfig(newConfig)
        super.onConfigurationChanged(newConfig)
        responsiveFragmentStateManager?.dispatchResponsiveLayout(newConfig)
    }

    override fun onResponsiveLayout(
        newConfig: Configuration?,
        screenType: Int,
        stateChanged: Boolean
    ) {
        // Recomputes only the content width and atmosphere height. The card margin and padding set
        // by updateAtmosphereUI are left as they were.
        updateDialogUI()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The safe cast gives null when the key is missing or holds another type. That null
            // later sends renderNormalContentView down the toast-only path.
            showResultIndexMo =
                (it.getSerializable(KEY_SHOW_RESULT_INDEX_MO) as? ShowResultIndexMo)
            showId = it.getString(KEY_SHOW_ID)
            // getBoolean defaults to false, so a missing key means no notification guide appears
            // on dismiss.
            isUpcoming = it.getBoolean(KEY_IS_UPCOMING)
        }

        responsiveFragmentStateManager = ResponsiveLayoutTracker(requireActivity(), this)
    }

    /**
     * Runs on every dismissal of an upcoming show, including the dismiss() called from the confirm
     * button.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (isUpcoming) {
            PushNotifyHelper.showNotifySettingGuide(
                context,
                SysNotifySettingCheckScene.WANTED
            )
        }
    }

    override fun setupView(rootView: View) {
        this.rootView = rootView
        guideLottie =
            rootView.findViewById(R.id.want_see_with_gift_guide_fullscreen_lottie)
        guideLottie?.setLottieStatisticScene("WantedNormalTipDialog")
        normalContentView =
            rootView.findViewById(R.id.want_see_normal_content_root_view)
        // Runs before either render path so the card width and topAtmosphereHeight exist before
        // any header layout uses them. flWantedNormalAtmosphere is still null at this point.
        updateDialogUI()
        guideLottie?.visibility = View.GONE
        normalContentView?.visibility = View.VISIBLE

        val animationUrl =
            showResultIndexMo?.wantShowLotteryResult?.animationUrl

        // A non-empty animationUrl shows the guide first. Normal content follows only when the
        // guide stops.
        if (animationUrl.isNullOrEmpty().not()) {
            renderGuideView(animationUrl)
        } else {
            renderNormalContentView(this.rootView)
        }
    }


    /**
     * An empty URL returns at once and leaves both views' visibility untouched.
     */
    fun renderGuideView(animationUrl: String?) {
        if (animationUrl.isNullOrEmpty()) {
            return
        }
        guideLottie?.visibility = View.VISIBLE
        normalContentView?.visibility = View.GONE

        // Clears listeners from earlier calls first. Otherwise each call would add another
        // listener, and each one would run renderNormalContentView again.
        guideLottie?.removeAllAnimatorListeners()
        guideLottie?.setAnimationFromUrl(animationUrl)

        // 导览动画加载失败后走普通流程
        guideLottie?.setOnLottieFailListener {
            renderNormalContentView(rootView)
        }

        // Cancel and end both lead to the normal content, so it appears however the guide stops.
        // Repeat and start do nothing.
        guideLottie?.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(p0: Animator) {
                renderNormalContentView(rootView)
            }

            override fun onAnimationEnd(p0: Animator) {
                renderNormalContentView(rootView)
            }

            override fun onAnimationRepeat(p0: Animator) {
            }

            override fun onAnimationStart(p0: Animator) {
            }
        })
        guideLottie?.playAnimation()
    }

    /**
     * Each call looks up the views again, sets their listeners again and sends the exposure again.
     * It always hides the guide first, because it is also reached from the guide's callbacks.
     */
    fun renderNormalContentView(rootView: View) {
        guideLottie?.visibility = View.GONE
        normalContentView?.visibility = View.VISIBLE

        // True for any config value other than "true". For example, an unset key falls back to
        // "false", giving true.
        val youKuSyncCodeExist: Boolean =
            java.lang.Boolean.TRUE.toString() != ConfigUtil.getConfigCenterString(
                "isYoukuSyncDefaultSelected",
                "false",
            )
        isYouKuCheck = youKuSyncCodeExist
        val userProfile: UserProfile? = UserProfileWrapper.getInstance().getUserProfile()
        // Stays false when there is no cached profile. It is true only when syncYoukuFavor is
        // exactly 0.
        var isYoukuFavorOff = false
        if (userProfile != null) {
            isYoukuFavorOff = userProfile.syncYoukuFavor == 0
        }

        // The early return comes before any view lookup, so none of the card's views are filled on
        // this path.
        val lotteryResult = showResultIndexMo?.wantShowLotteryResult ?: run {
            // 没有抽奖结果时只弹出想看成功提示
            val builder = SpannableStringBuilder()
            // The emoji variant needs both an upcoming show and isAppAndSysNotifyActive returning true.
            if (isUpcoming && PushNotifyHelper.isAppAndSysNotifyActive(context)) {
                builder.append(context?.getString(R.string.mycomment_want_done))
                val drawable: Drawable = ResourceUtils.getDrawable(R.drawable.emoji_taopiaopiao)
                // ImageSpan draws the drawable at its bounds, so they are fixed to a 17dp square
                // before the span is built.
                drawable.setBounds(0, 0, DensityUtil4.dp2px(17f), DensityUtil4.dp2px(17f))
                builder.setSpan(ImageSpan(drawable), 16, 21, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            } else {
                builder.append(context?.getString(R.string.mycomment_want_done2))
            }
            ToastHelper2.showToast(0, builder, false)
            return
        }

        //弹窗卡片
        val dialogCardView = rootView.findViewById<CardView>(R.id.wanted_dialog_card)
        //标题内容根布局
        val llDialogLayout = rootView.findViewById<LinearLayout>(R.id.layout_dialog)
        //顶部大icon
        val ivDialogIcon = rootView.findViewById<LottieAnimationView>(R.id.btn_icon)
        //顶部标题
        val llTitleLayout = rootView.findViewById<LinearLayout>(R.id.ll_title)

        val checkYouKu = rootView.findViewById<IconFontTextView>(R.id.check_youku_wanted)
        val rlYouKu = rootView.findViewById<RelativeLayout>(R.id.rl_youku_wanted)
        val llCouponItem = rootView.findViewById<LinearLayout>(R.id.ll_coupon_item)
        val tvWantCountIndex = rootView.findViewById<TextView>(R.id.tv_want_count_index)
        val tvConfirm = rootView.findViewById<TextView>(R.id.tv_confirm)

        val flAtmosphereLayout =
            rootView.findViewById<FrameLayout>(R.id.fl_wanted_normal_atmosphere)
        val lottieWantedNormalAtmosphere =
            rootView.findViewById<SafeLottieAnimationView>(R.id.lottie_wanted_normal_atmosphere)
        val ivWantedNormalAtmosphere =
            rootView.findViewById<MoImageView>(R.id.iv_wanted_normal_atmosphere)

        // The row's visibility also decides later whether the confirm button sends the Youku
        // setting update.
        val isTppClient: Boolean = OscarUtilV2.isTppClient
        rlYouKu.visibility = if (isTppClient) View.VISIBLE else View.GONE
        // Must be assigned before updateAtmosphereUI(true, …) runs. That call reruns
        // updateDialogUI, which can only set the header height once this field is non-null.
        flWantedNormalAtmosphere = flAtmosphereLayout
        // Motion takes priority over image. If both URLs are set, only the Lottie header loads and
        // showImgUrl is ignored.
        if (!showResultIndexMo?.wantShowLotteryResult?.showMotionUrl.isNullOrEmpty()) {
            updateAtmosphereUI(
                true,
                flAtmosphereLayout,
                dialogCardView,
                llDialogLayout,
                ivDialogIcon,
                llTitleLayout,
                tvWantCountIndex,
            )
            lottieWantedNormalAtmosphere.setAnimationFromUrl(lotteryResult.showMotionUrl)

            if (lotteryResult.animationUrl.isNullOrEmpty()) {
                // 0 plays the header once when there was no guide animation. -1 is Lottie's
                // infinite repeat, used when a guide played first.
                lottieWantedNormalAtmosphere.setRepeatCount(0);
            } else {
                lottieWantedNormalAtmosphere.setRepeatCount(-1);
            }
            // 氛围动画加载失败后恢复普通样式
            lottieWantedNormalAtmosphere.setOnLottieFailListener {
                updateAtmosphereUI(
                    false,
                    flAtmosphereLayout,
                    dialogCardView,
                    llDialogLayout,
                    ivDialogIcon,
                    llTitleLayout,
                    tvWantCountIndex,
                )
            }
        } else if (!showResultIndexMo?.wantShowLotteryResult?.showImgUrl.isNullOrEmpty()) {
            updateAtmosphereUI(
                true,
                flAtmosphereLayout,
                dialogCardView,
                llDialogLayout,
                ivDialogIcon,
                llTitleLayout,
                tvWantCountIndex,
            )
            ivWantedNormalAtmosphere.setUrl(lotteryResult.showImgUrl)
            // Only a failed load changes the layout. Both callbacks return false.
            ivWantedNormalAtmosphere.setRequestListener(object :
                MoImageView.SimpleRequestListener {
                override fun onLoadFailed(e: Exception?, model: String?): Boolean {
                    updateAtmosphereUI(
                        false,
                        flAtmosphereLayout,
                        dialogCardView,
                        llDialogLayout,
                        ivDialogIcon,
                        llTitleLayout,
                        tvWantCountIndex,
                    )
                    return false
                }

                override fun onResourceReady(
                    resource: Any?,
                    model: String?,
                    width: Int,
                    height: Int,
                ): Boolean {
                    return false
                }
            })
        } else {
            updateAtmosphereUI(
                false,
                flAtmosphereLayout,
                dialogCardView,
                llDialogLayout,
                ivDialogIcon,
                llTitleLayout,
                tvWantCountIndex,
            )
        }

        // Red defaults. The pioneer theme replaces all four values together: text colour, button
        // background, divider drawable and coupon background.
        var themeColor = ResourceUtils.getColor(R.color.tpp_primary_red)
        var tvUseBg = R.drawable.common_red_small_btn_7_3
        var couponSplitDrawable = R.drawable.bg_wanted_normal_dialog_coupon_vertical_dash
        var couponLayoutBg = ResourceUtils.parseColor("#FFEAEE")
        if (TextViewHelper2.isPioneerTheme()) {
            // 主题色
            themeColor = ResourceUtils.getColor(R.color.color_pioneer_primary)
            //使用按钮背景
            tvUseBg = R.drawable.common_red_small_btn_7_3_pioneer
            //虚线分割线
            couponSplitDrawable = R.drawable.bg_wanted_normal_dialog_coupon_vertical_dash_dm
            //券包背景色
            couponLayoutBg = ResourceUtils.parseColor("#FFEDE5")
        }
        tvConfirm.setBackgroundResource(tvUseBg)

        // result true with historyHit not true gives TYPE_SUCCESS. result false with historyHit
        // true gives TYPE_ALREADY. Anything else gives TYPE_FAIL, including result true with
        // historyHit true.
        val typeStatus = if (lotteryResult.result && !BooleanUtil.isTrue(lotteryResult.historyHit)) {
            //优惠券展示
            llCouponItem.visibility = View.VISIBLE
            ShapeBuilder.create().solidColor(couponLayoutBg).cornerRadius(DensityUtil4.dp2pxF(9f))
                .into(llCouponItem)
            tvWantCountIndex.text = lotteryResult.successTip
            val tvCostPre = rootView.findViewById<TextView>(R.id.tv_cost_pre)
            val tvCost = rootView.findViewById<TextView>(R.id.tv_cost)
            val tvCouponDesc = rootView.findViewById<TextView>(R.id.tv_coupon_desc)
            val vDivider = rootView.findViewById<View>(R.id.tv_coupon_divider)
            tvCostPre.setTextColor(themeColor)
            tvCost.setTextColor(themeColor)
            tvCouponDesc.setTextColor(themeColor)
            vDivider.setBackgroundResource(couponSplitDrawable)
            val tvCouponExpired = rootView.findViewById<TextView>(R.id.tv_coupon_expired)
            val tvOverAmount = rootView.findViewById<TextView>(R.id.tv_over_amount)
            val df = DecimalFormat("0.##")
            // Divides by 100 and keeps at most two decimals, dropping trailing zeros. For example,
            // 1550 gives "15.5" and 2000 gives "20".
            val priceY = df.format(lotteryResult.costPrice / 100f)
            tvCost.text = priceY
            tvCouponDesc.text = lotteryResult.rewardDesc
            // With a null gmtExpired the expiry text is not set here and keeps whatever the layout
            // already has.
            if (lotteryResult.gmtExpired != null) {
                val datetime = DateUtils.formatDate(lotteryResult.gmtExpired)
                tvCouponExpired.text = "有效期至$datetime"
            }
            if (!lotteryResult.overAmountText.isNullOrEmpty()) {
                tvOverAmount.visibility = View.VISIBLE
                tvOverAmount.text = lotteryResult.overAmountText
            } else {
                tvOverAmount.visibility = View.GONE
            }
            // The exposure is sent only when Youku favor sync is off, and exposeOnce limits it to
            // one report.
            if (isYoukuFavorOff) {
                UtTracker.exposeView(rlYouKu).exposeName("YoukuAuthorizeExpose").spmCd("YoukuAuthorizeExpose.1")
                    .exposeOnce().exposeArgs(
                        "status",
                        if (isYoukuFavorOff) "1" else "0",
                        "is_special",
                        if (hasAtmosphere()) "1" else "0",
                    ).report()
            }
            TYPE_SUCCESS
        } else {
            llCouponItem.visibility = View.GONE
            tvWantCountIndex.text = lotteryResult.failTip
            if (!lotteryResult.result && lotteryResult.historyHit) {
                TYPE_ALREADY
            } else {
                TYPE_FAIL
            }
        }
        // 优酷授权点击处理
        rlYouKu.setOnClickListener {
            // The flag flips first, then the icon shows the new state. optType on
            // confirm reads the flipped value.
            isYouKuCheck = !isYouKuCheck
            if (isYouKuCheck) {
                checkYouKu.setText(R.string.icon_font_checked)
                checkYouKu.setTextColor(themeColor)
            } else {
                checkYouKu.setText(R.string.icon_font_selected_no)
                checkYouKu.setTextColor(-0x434344)
            }
        }
        // Tapping the row in code flips the config-derived flag. For example, with the key unset
        // the flag goes true → false and the unchecked icon shows. With "true" it goes false →
        // true and the checked icon shows.
        if (typeStatus == TYPE_SUCCESS && isYoukuFavorOff) {
            rlYouKu.performClick()
        }
        tvConfirm.setText(context?.getString(R.string.want_dialog_btn))

        tvConfirm.setOnClickListener {
            // Dismissing first means onDismiss, and with it the notification guide, runs before
            // the tracking and setting update below.
            dismiss()
            //上报tracker
            UtTracker
                .click().controlName("WantPopGoCheckClick").spm("WantPopGoCheckClick", "btn")
                .args(
                    "is_activity",
                    "0",
                    "is_special",
                    if (hasAtmosphere()) "1" else "0",
                    "status",
                    if (isYoukuFavorOff) "1" else "0",
                ).send()
            // Reads the flag's value at tap time, so it includes every toggle made since the
            // dialog opened.
            val optType = if (isYouKuCheck) 1 else 0
            // Only clients that showed the Youku row send the setting, passing 1 as the first
            // argument and 0 or 1 as optType.
            if (rlYouKu.visibility == View.VISIBLE) {
                UserProfileWrapper.getInstance().updateUserSetting(
                    1,
                    optType,
                    object : MtopResultSimpleListener<Boolean>() {
                        override fun onSuccess(result: Boolean?) {
                            // A null or false result leaves the cached profile as it is. Only true
                            // starts an async profile refresh.
                            if (result != null && result) {
                                //返回true时刷新用户信息
                                UserProfileWrapper.getInstance().getUserProfileAsync(null);
                            }
                        }
                    },
                );
            }
        }

        //上报tracker
        UtTracker
            .expose().exposeName("WantPopExpose").exposeSpm("WantPopExpose", "item").exposeArgs(
                "wantpop_status",
                typeStatus.toString(),
                "is_special",
                if (hasAtmosphere()) "1" else "0",
            ).exposeOnce().report()

    }

    /**
     * 根据是否有氛围切换头部和卡片布局
     */
    private fun updateAtmosphereUI(
        hasAtmosphere: Boolean,
        flAtmosphereLayout: FrameLayout,
        dialogCardView: CardView,
        llDialogLayout: LinearLayout,
        ivDialogIcon: LottieAnimationView,
        llTitleLayout: LinearLayout,
        tvWantCountIndex: TextView,
    ) {
        // With an atmosphere, updateDialogUI runs again so the now-assigned header gets its
        // height. The header then replaces the big icon, the title and the count text. Without
        // one, those three show and the header is hidden.
        if (hasAtmosphere) {
            flAtmosphereLayout.visibility = View.VISIBLE
            updateDialogUI()
            ivDialogIcon.visibility = View.GONE
            llTitleLayout.visibility = View.GONE
            tvWantCountIndex.visibility = View.GONE
        } else {
            ivDialogIcon.visibility = View.VISIBLE
            llTitleLayout.visibility = View.VISIBLE
            tvWantCountIndex.visibility = View.VISIBLE
            flAtmosphereLayout.visibility = View.GONE
        }
        // The margin reads topAtmosphereHeight, so the updateDialogUI call above must come before
        // it.
        setCardViewDialogLayout(dialogCardView, hasAtmosphere)
        setLlDialogLayout(llDialogLayout, hasAtmosphere)
    }


    private fun updateDialogUI() {
        // Width over height. A height of 0 divides by 1 instead, which pushes the ratio above the
        // threshold and selects the fixed width.
        val screenRatio = 1.0f * DensityUtil4.getScreenWidth() / if (DensityUtil4.getScreenHeight() > 0) {
            DensityUtil4.getScreenHeight()
        } else {
            1
        }
        // On a 1080×1920 screen the ratio is 0.5625, so the else branch applies. At density 3,
        // 1080 − 225 = 855 px wide with a 513 px header. On a 1600×2000 screen the ratio is 0.8,
        // so the width is a fixed 946 px with a 567 px header. That 946 is raw pixels and is not
        // converted from dp.
        if (screenRatio > 0.703f) {
            normalContentView?.layoutParams?.width = 946
            topAtmosphereHeight = (946 * atmosphereRatio).toInt()
            flWantedNormalAtmosphere?.layoutParams?.height = topAtmosphereHeight
        } else {
            normalContentView?.layoutParams?.width =
                (DensityUtil4.getScreenWidth() - DensityUtil4.dp2pxF(75f)).toInt()
            topAtmosphereHeight =
                ((DensityUtil4.getScreenWidth() - DensityUtil4.dp2pxF(75f)) * atmosphereRatio).toInt()
            flWantedNormalAtmosphere?.layoutParams?.height = topAtmosphereHeight
        }
    }

    private fun setLlDialogLayout(llDialogLayout: LinearLayout, hasAtmosphere: Boolean) {
        // The top padding is 0 with an atmosphere and 45dp without, leaving room for the icon. The
        // bottom is always 18dp.
        llDialogLayout.setPadding(
            0, DensityUtil4.dp2px(if (hasAtmosphere) 0f else 45f), 0, DensityUtil4.dp2px(18f)
        )
    }

    private fun setCardViewDialogLayout(dialogCardView: CardView, hasAtmosphere: Boolean) {
        // The cast needs the card's parent to be a RelativeLayout; any other parent throws
        // ClassCastException.
        val layoutParams = dialogCardView.layoutParams as RelativeLayout.LayoutParams
        if (hasAtmosphere) {
            if (topAtmosphereHeight > 0) {
                // The card overlaps the header by 15dp. For example, a 513 px header at density 3
                // gives 513 − 45 = 468 px.
                layoutParams.topMargin = topAtmosphereHeight - DensityUtil4.dp2px(15f)
            } else {
                layoutParams.topMargin = DensityUtil4.dp2px(167f)
            }
        } else {
            layoutParams.topMargin = DensityUtil4.dp2px(67f)
        }
    }

    /**
     * The key constants are shared by newInstance, which writes them, and onCreate, which reads
     * them. The TYPE values are reported as wantpop_status.
     */
    companion object InstanceFactory {
        private const val KEY_SHOW_RESULT_INDEX_MO = "key_show_result_index"
        private const val KEY_SHOW_ID = "key_show_id"
        private const val KEY_IS_UPCOMING = "key_is_upcoming"
        private const val YOUKU_TYPE = 1
        private const val colorUnCheck = -0x434344
        private val TYPE_SUCCESS = 0
        private val TYPE_FAIL = 1
        private val TYPE_ALREADY = 2

        /**
         * A null showResultIndexMo is stored as is and yields the toast-only path. isUpcoming
         * controls the notification guide on dismiss.
         */
        @JvmStatic
        fun newInstance(
            isUpcoming: Boolean,
            showResultIndexMo: ShowResultIndexMo?,
            showId: String
        ): WantedNormalTipDialog {
            // fragment put
            val dialog = WantedNormalTipDialog()
            val bundle = Bundle()
            bundle.putSerializable(KEY_SHOW_RESULT_INDEX_MO, showResultIndexMo)
            bundle.putString(KEY_SHOW_ID, showId)
            bundle.putBoolean(KEY_IS_UPCOMING, isUpcoming)
            dialog.arguments = bundle
            return dialog
        }

    }
}
