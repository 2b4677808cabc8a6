/*
 * Shows a member upgrade popup bound to a MemberChangeResultVO: a background image, optionally
 * preceded by an animated image, over a container holding the user's avatar and nickname.
 * Instances come from the companion's of factories, which set the shared companion fields
 * isNewPopupUt and backgroundDrawable before construction; bindView, onClick and showStaticContent
 * then read them. bindView either shows the static content at once or plays the animated image for
 * 2500 ms before hideGifShowContainer reveals the container. Tapping the background reports the
 * click, notifies the listener, dismisses, and routes to the member center. Every method first
 * asks InstrumentAPI whether the surgeon hook takes the call and returns early if so.
 */
package com.taobao.movie.android.app.home.popup.util

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import com.alibaba.pictures.moimage.MoImageView
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.common.widget.PopupBaseDialog
import com.taobao.movie.android.commonui.widget.SimpleDraweeView
import com.taobao.movie.android.integration.profile.model.MemberChangeResultVO
import com.taobao.movie.android.trade.R
import com.taobao.phenix.animate.AnimatedImageDrawable
import unnamed.DensityUtil
import unnamed.ImageLoader2
import unnamed.MoImageFitHelper

class MemberBlackUpgradeDialog(activity: Activity?) :
    PopupBaseDialog<MemberChangeResultVO>(activity) {
    /**
     * Assigned only in bindView, so showStaticContent, hideGifShowContainer and
     * applyBackgroundSize must not run before it or these lateinit fields throw.
     */
    private lateinit var bgView: MoImageView
    private lateinit var bgGifView: MoImageView
    private lateinit var container: View

    override fun getLayoutId(): Int {
        val surgeon = surgeonFlag
        // When the hook supports this index the call is forwarded with this and the arguments, and
        // the local body is skipped; the same pattern repeats in every method below.
        if (InstrumentAPI.support(surgeon, "4")) {
            return (surgeon!!.`surgeon$dispatch`("4", arrayOf<Any?>(this)) as Int).toInt()
        }

        return R.layout.dialog_member_black_upgrade
    }

    override fun getCloseButtonId(): Int {
        val surgeon = surgeonFlag
        if (InstrumentAPI.support(surgeon, "5")) {
            return (surgeon!!.`surgeon$dispatch`("5", arrayOf<Any?>(this)) as Int).toInt()
        }

        return R.id.tv_close
    }

    override fun onClick(v: View?) {
        val surgeon = surgeonFlag
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon!!.`surgeon$dispatch`("3", arrayOf<Any?>(this, v))
            return
        }

        super.onClick(v)
        // Only taps on the background image act here; the close button is handled by the base
        // class through getCloseButtonId.
        if (v?.getId() == R.id.iv_member_bg) {
            // With the new popup tracking enabled the click is not reported here; member flag null
            // becomes an empty string.
            if (!isNewPopupUt) {
                if (this.utListener != null) {
                    this.utListener!!.click(
                        mo.levelUpLayout?.memberFlag?.toString() ?: ""
                    )
                }
            }
            if (this.listener != null) {
                this.listener!!.show(true)
            }

            // The dialog is dismissed before routing, so the member center opens with the popup
            // already gone.
            dismiss()
            if (this.utListener != null) {
                this.utListener!!.toMemberCenter(
                    mo.levelUpLayout?.memberFlag?.toString() ?: ""
                )
            }
        }
    }

    /**
     * Apart from the hook the body is empty and super is not called, so the base close handling is
     * replaced by nothing.
     */
    override fun onCloseClicked() {
        val surgeon = surgeonFlag
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon!!.`surgeon$dispatch`("6", arrayOf<Any?>(this))
            return
        }
    }

    override fun setContentView(view: View?) {
        val surgeon = surgeonFlag
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon!!.`surgeon$dispatch`("2", arrayOf<Any?>(this, view))
            return
        }

        super.setContentView(view)

        // Registers the background so its taps reach onClick.
        bindOnClickListener(R.id.iv_member_bg)
    }

    override fun bindView(vo: MemberChangeResultVO) {
        val surgeon = surgeonFlag
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon!!.`surgeon$dispatch`("1", arrayOf<Any?>(this, vo))
            return
        }

        super.bindView(vo)


        // Views are looked up from layoutView on each bind; the !! throws if the layout lacks any
        // of these ids.
        bgView = layoutView.findViewById(R.id.iv_member_bg)!!
        bgGifView = layoutView.findViewById<MoImageView>(R.id.iv_member_bg_gif)!!
        container = layoutView.findViewById(R.id.iv_member_container)!!

        // A null or empty gif URL skips the animation and shows the container immediately.
        if (vo.levelUpLayout?.gifUrl.isNullOrEmpty()) {
            bgGifView.setVisibility(View.GONE)
            showStaticContent(true)
        } else {
            bgGifView.setVisibility(View.VISIBLE)
            ImageLoader2.with(layoutView.getContext())
                .load(vo.levelUpLayout?.gifUrl).into(bgGifView)
            // 动图播放固定时长后再隐藏动图、显示容器
            showStaticContent(false)
            // After 2500 ms the gif is hidden and the container shown, even if the image has not
            // finished loading.
            layoutView.postDelayed({ hideGifShowContainer(this) }, 2500)
        }
        // Exposure is reported once per bind, and only for the old tracking mode.
        if (!isNewPopupUt) {
            if (this.utListener != null) {
                this.utListener!!.expose(
                    vo.levelUpLayout?.memberFlag?.toString() ?: ""
                )
            }
        }
    }

    private fun showStaticContent(showSkinMaskAfterBg: Boolean) {
        val surgeon = surgeonFlag
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon!!.`surgeon$dispatch`("7", arrayOf<Any?>(this, showSkinMaskAfterBg))
            return
        }

        val nickname = layoutView.findViewById<TextView>(R.id.tv_nickname)!!
        nickname.setText(mo.levelUpLayout?.userNick)
        val avatar = layoutView.findViewById<SimpleDraweeView>(R.id.iv_profile_header)!!
        avatar.setUrl(mo.levelUpLayout?.avatar)
        layoutView.findViewById<View>(R.id.lv_profile)!!.setVisibility(View.VISIBLE)
        // A drawable supplied through the three-argument of is used directly; otherwise the image
        // is loaded by URL.
        if (backgroundDrawable != null) {
            bgView.apply {
                // Width is capped at 350 dp; at density 3 that is 1050 px, so a 1080 px wide
                // screen yields 1050 and a 720 px screen yields 720.
                val width = Math.min(DensityUtil.dp2px(350f), DensityUtil.getScreenWidth())
                // 布局完成后按背景图比例调整尺寸
                post { applyBackgroundSize(this@MemberBlackUpgradeDialog, width, this) }
                setImageDrawable(backgroundDrawable)

                val d: Drawable? = backgroundDrawable
                // Animated drawables are not started by setImageDrawable here, so playback is
                // kicked off explicitly.
                if (d is AnimatedImageDrawable) {
                    d.start()
                }
            }
        } else {
            // 未传入背景图时按配置地址加载，缺省用默认图
            val width = Math.min(DensityUtil.dp2px(350f), DensityUtil.getScreenWidth())

            // Falls back to the fixed image URL when the configured one is null or empty.
            val url = if (mo.levelUpLayout?.popupImageUrl.isNullOrEmpty()) "https://cdn.example/imgextra/member_upgrade_bg.png" else mo.levelUpLayout?.popupImageUrl

            MoImageFitHelper.loadFitHeightView(bgView, width, url)
        }

        container.setVisibility(if (showSkinMaskAfterBg) View.VISIBLE else View.INVISIBLE)
    }

    companion object {
        /**
         * Companion fields are shared by every instance, so creating a second dialog through of
         * overwrites the first one's flag and drawable.
         */
        private val surgeonFlag: ISurgeon? = null
        private var backgroundDrawable: Drawable? = null
        private var isNewPopupUt: Boolean = false

        private fun applyBackgroundSize(
            dialog: MemberBlackUpgradeDialog,
            fixedWidthPx: Int,
            view: MoImageView
        ) {
            val surgeon = surgeonFlag
            if (InstrumentAPI.support(surgeon, "9")) {
                surgeon!!.`surgeon$dispatch`("9", arrayOf<Any?>(dialog, fixedWidthPx, view))
                return
            }

            // Without a drawable with positive intrinsic size the ratio cannot be computed, and
            // the view keeps its current size.
            if (backgroundDrawable == null || backgroundDrawable!!.getIntrinsicWidth() <= 0 || backgroundDrawable!!.getIntrinsicHeight() <= 0) return

            if (dialog.bgView.getLayoutParams() != null) {
                dialog.bgView.getLayoutParams().width = fixedWidthPx
            }
            if (dialog.bgView.getLayoutParams() != null) {
                // Height keeps the drawable's aspect ratio with integer division: intrinsic
                // 700x1000 at width 1050 gives 1000*1050/700 = 1500.
                val displayedHeight =
                    (backgroundDrawable!!.getIntrinsicHeight() * fixedWidthPx) / backgroundDrawable!!.getIntrinsicWidth()
                dialog.bgView.getLayoutParams().height = displayedHeight
            }
            // In the caller shown, view is bgView itself, so this reapplies the edited params and
            // requests a new layout.
            dialog.bgView.setLayoutParams(view.getLayoutParams())
        }

        /**
         * 隐藏动图，展示容器（头像、昵称等）
         */
        private fun hideGifShowContainer(dialog: MemberBlackUpgradeDialog) {
            val surgeon = surgeonFlag
            if (InstrumentAPI.support(surgeon, "8")) {
                surgeon!!.`surgeon$dispatch`("8", arrayOf<Any?>(dialog))
                return
            }

            // The gif view becomes GONE so it no longer covers the now visible container.
            dialog.bgGifView.setVisibility(View.GONE)
            dialog.container.setVisibility(View.VISIBLE)
        }

        @JvmStatic
        fun of(activity: Activity): MemberBlackUpgradeDialog {
            val surgeon = surgeonFlag
            if (InstrumentAPI.support(surgeon, "1")) {
                return surgeon!!.`surgeon$dispatch`("1", arrayOf<Any?>(this, activity)) as MemberBlackUpgradeDialog
            }

            // Defaults to the old tracking mode.
            return of(activity, false)
        }

        @JvmStatic
        fun of(activity: Activity, isNewPopupUt: Boolean): MemberBlackUpgradeDialog {
            val surgeon = surgeonFlag
            if (InstrumentAPI.support(surgeon, "2")) {
                return surgeon!!.`surgeon$dispatch`(
                    "2",
                    arrayOf<Any?>(this, activity, isNewPopupUt)
                ) as MemberBlackUpgradeDialog
            }

            // Stored in the companion before construction, so the new instance reads it in
            // bindView and onClick. The drawable of an earlier dialog is cleared.
            this.isNewPopupUt = isNewPopupUt
            this.backgroundDrawable = null
            return MemberBlackUpgradeDialog(activity)
        }

        @JvmStatic
        fun of(
            activity: Activity,
            isNewPopupUt: Boolean,
            backgroundDrawable: Drawable
        ): MemberBlackUpgradeDialog {
            val surgeon = surgeonFlag
            if (InstrumentAPI.support(surgeon, "3")) {
                return surgeon!!.`surgeon$dispatch`(
                    "3",
                    arrayOf<Any?>(
                        this,
                        activity,
                        isNewPopupUt,
                        backgroundDrawable
                    )
                ) as MemberBlackUpgradeDialog
            }

            // The drawable stays in the companion until the next of call replaces or clears it.
            this.isNewPopupUt = isNewPopupUt
            this.backgroundDrawable = backgroundDrawable
            return MemberBlackUpgradeDialog(activity)
        }
    }
}
