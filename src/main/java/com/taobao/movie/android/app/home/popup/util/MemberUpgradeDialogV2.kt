/*
 * Shows a member upgrade popup whose background image and optional animated guide are supplied
 * through create before binding. bindView looks up the views, hooks a root layout listener and
 * hides the content and close button. It then either shows the static content at once, or plays
 * the animated guide once and, after GIF_SHOW_DURATION, swaps in the guide's last frame and fades
 * the content in. The background and its gif overlay are sized by fitBgSize, which reruns when the
 * root changes size, and the profile block's margins scale with them. Each function first asks
 * InstrumentAPI whether to forward its arguments to the ISurgeon instance under a string key
 * instead of running its own body.
 */
package com.taobao.movie.android.app.home.popup.util

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.alibaba.pictures.cornerstone.util.hack.HackReflector
import com.alibaba.pictures.moimage.MoImageView
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.common.widget.PopupBaseDialog
import com.taobao.movie.android.integration.profile.model.MemberChangeResultVO
import com.taobao.movie.android.trade.R
import com.taobao.phenix.animate.AnimatedFramesBuffer
import com.taobao.phenix.animate.AnimatedImageDrawable

import unnamed.BitmapLogger
import unnamed.ColorResolver
import unnamed.DensityUtil4
import unnamed.DisplayHelper

/**
 * Binds a MemberChangeResultVO, whose levelUpLayout supplies the member flag, nickname and avatar;
 * create must be used so the drawables and tracking mode are set before bindView runs.
 */
class MemberUpgradeDialogV2(activity: Activity?) : PopupBaseDialog<MemberChangeResultVO>(activity) {

    companion object {
        /**
         * Delay in milliseconds between starting the animated guide and swapping to its last frame
         * with the content fade-in.
         */
        private const val GIF_SHOW_DURATION = 2500L
        /**
         * Duration in milliseconds shared by the close button fade-in and the content container
         * fade-in.
         */
        private const val FADE_ANIM_DURATION = 360L

        /**
         * Upper bound on the background width, before it is also capped by screen width and screen
         * height.
         */
        private const val BG_MAX_WIDTH_DP = 440f

        /**
         * When InstrumentAPI.support returns true for this instance and a key, the function hands
         * its arguments to it and returns its result instead of running its own body.
         */
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null

        /** Creates the dialog with its background and optional animated guide */
        fun create(
            activity: Activity,
            isNewPopupUt: Boolean,
            backgroundDrawable: Drawable,
            guideAniDrawable: Drawable?
        ): MemberUpgradeDialogV2 {
            if (InstrumentAPI.support(`$surgeonFlag`, "1")) {
                return `$surgeonFlag`!!.`surgeon$dispatch`("1", arrayOf<Any?>(this, activity, isNewPopupUt, backgroundDrawable, guideAniDrawable)) as MemberUpgradeDialogV2
            } else {
                // The drawables are only stored here; bindView and showStaticContent read them
                // later, so they must be set before the dialog is bound.
                return MemberUpgradeDialogV2(activity).apply {
                    this.isNewPopupUt = isNewPopupUt
                    this.backgroundDrawable = backgroundDrawable
                    this.guideAniDrawable = guideAniDrawable
                }
            }
        }

        @JvmStatic
        private fun fitBgSizeLater(receiver: MemberUpgradeDialogV2) {
            if (InstrumentAPI.support(`$surgeonFlag`, "16")) {
                `$surgeonFlag`!!.`surgeon$dispatch`("16", arrayOf<Any?>(receiver))
            } else {
                receiver.fitBgSize()
            }
        }

        @JvmStatic
        private fun runFadeInStatic(receiver: MemberUpgradeDialogV2) {
            if (InstrumentAPI.support(`$surgeonFlag`, "15")) {
                `$surgeonFlag`!!.`surgeon$dispatch`("15", arrayOf<Any?>(receiver))
            } else {
                receiver.fadeInStaticContent()
            }
        }

        @JvmStatic
        private fun showCloseButton(receiver: MemberUpgradeDialogV2) {
            if (InstrumentAPI.support(`$surgeonFlag`, "18")) {
                `$surgeonFlag`!!.`surgeon$dispatch`("18", arrayOf<Any?>(receiver))
            } else {
                // Fades the close button in from the alpha of 0 that bindView set.
                receiver.closeView?.animate()?.alpha(1f)?.setDuration(FADE_ANIM_DURATION)?.start()
            }
        }

        @JvmStatic
        private fun onRootLayoutChanged(
            receiver: MemberUpgradeDialogV2,
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            if (InstrumentAPI.support(`$surgeonFlag`, "17")) {
                `$surgeonFlag`!!.`surgeon$dispatch`("17", arrayOf<Any?>(receiver, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom))
            } else {
                val oldW = oldRight - oldLeft
                val oldH = oldBottom - oldTop
                // A zero old size means this is the first layout, so the call returns;
                // showStaticContent already posts the first fit.
                if (oldW <= 0 || oldH <= 0) return
                val newW = right - left
                val newH = bottom - top
                // Posting moves the layout-params change out of the running layout pass. Only a
                // real size change triggers it, so the resize it causes does not loop once the
                // size settles.
                if (newW != oldW || newH != oldH) v.post { fitBgSizeLater(receiver) }
            }
        }

        @JvmStatic
        private fun applyBackgroundDrawable(
            receiver: MemberUpgradeDialogV2,
            drawable: Drawable
        ) {
            if (InstrumentAPI.support(`$surgeonFlag`, "19")) {
                `$surgeonFlag`!!.`surgeon$dispatch`("19", arrayOf<Any?>(receiver, drawable))
            } else {
                // Sizes are set before the image so the view measures to the fitted box.
                receiver.fitBgSize()
                receiver.bgView?.setImageDrawable(drawable)
            }
        }
    }

    // ==================== Views ====================
    private var bgView: MoImageView? = null
    /**
     * All view fields stay null until initViews runs from bindView, and every use of them goes
     * through a safe call.
     */
    private var bgGifView: MoImageView? = null
    private var profileViewBlock: View? = null
    private var container: View? = null
    private var closeView: View? = null
    private var nickNameTV: TextView? = null
    private var userAvatarView: MoImageView? = null

    // ==================== Runnables ====================

    private val fadeInStaticRunnable = Runnable {
        runFadeInStatic(this@MemberUpgradeDialogV2)
    }

    private var backgroundDrawable: Drawable? = null
    private var guideAniDrawable: Drawable? = null
    /**
     * When true, exposure and click tracking here are skipped; the jump to the member center is
     * still reported.
     */
    private var isNewPopupUt = false

    /** Try to capture the last frame of GIF */
    fun tryGetLastFrame(anim: AnimatedImageDrawable?): Bitmap? {
        if (InstrumentAPI.support(`$surgeonFlag`, "3")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("3", arrayOf<Any?>(this, anim)) as Bitmap?
        } else if (anim == null) {
            return null
        } else {
            return try {
                // Reads private fields of the image library by reflection. Any renamed or missing
                // field throws and lands in the catch below, which logs the message and returns
                // null.
                val buffer = HackReflector.findField(AnimatedImageDrawable::class.java, "mAnimatedFramesBuffer").ofType(AnimatedFramesBuffer::class.java).get(anim) as AnimatedFramesBuffer?
                val frameCountField = HackReflector.findField(AnimatedFramesBuffer::class.java, "mFrameCount").ofType(Int::class.javaPrimitiveType!!)
                if (buffer == null) return null
                val frameCount = frameCountField.get(buffer) as Int?
                val method = HackReflector.findMethod(AnimatedFramesBuffer::class.java, "newCachedEntityAt", Int::class.javaPrimitiveType!!)
                if (frameCount != null) {
                    // Only animations with more than one frame yield a bitmap; a single-frame or
                    // empty buffer gives null, so the caller keeps the current image. Example: a
                    // frameCount of 30 asks for the cached entity at index 29.
                    if (frameCount > 1) {
                        val entity = method.invoke(buffer, frameCount - 1)
                        if (entity is AnimatedFramesBuffer.CachedEntity) {
                            return HackReflector.findField(AnimatedFramesBuffer.CachedEntity::class.java, "bitmap").ofType(Bitmap::class.java).get(entity) as Bitmap?
                        }
                    }
                }
                null
            } catch (e: Throwable) {
                BitmapLogger.instance.error("MemberUpgradeDialogV2 ${e.message}")
                null
            }
        }
    }

    /** Shows the last GIF frame as a still image and fades in the content container */
    private fun fadeInStaticContent() {
        if (InstrumentAPI.support(`$surgeonFlag`, "10")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("10", arrayOf<Any?>(this))
        } else {
            // If the guide is not an AnimatedImageDrawable, or no frame can be read, bgGifView
            // keeps the drawable it was given.
            guideAniDrawable?.let { drawable ->
                tryGetLastFrame(drawable as? AnimatedImageDrawable)?.let { bitmap ->
                    bgGifView?.setImageBitmap(bitmap)
                }
            }
            container?.let {
                // Cancelling and resetting alpha first makes a repeated call restart the fade from
                // 0 instead of jumping.
                it.animate().cancel()
                it.alpha = 0f
                it.visibility = View.VISIBLE
                it.animate().alpha(1f).setDuration(FADE_ANIM_DURATION).start()
            }
        }
    }

    /** Scales the background to at most 440dp wide, keeping its aspect ratio within the screen height */
    private fun fitBgSize() {
        if (InstrumentAPI.support(`$surgeonFlag`, "12")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("12", arrayOf<Any?>(this))
        } else {
            try {
                val drawable = backgroundDrawable ?: return
                val dh = DisplayHelper.instance
                val screenW = dh.screenWidth()
                val screenH = dh.screenHeight()
                // Zero or negative sizes would divide by zero or produce empty views, so nothing
                // is resized.
                if (drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0 || screenW <= 0 || screenH <= 0) return
                // Example: 440dp at density 3 is 1320px, which is capped to a 1080px screen; a
                // 750x1000 drawable then gives h = 1080*1000/750 = 1440. If screenH is 1200, h
                // becomes 1200 and w = 1200*750/1000 = 900, which keeps the ratio.
                var w = minOf(DensityUtil4.dpToPxInt(BG_MAX_WIDTH_DP), screenW)
                var h = w * drawable.intrinsicHeight / drawable.intrinsicWidth
                if (h > screenH) {
                    h = screenH
                    w = h * drawable.intrinsicWidth / drawable.intrinsicHeight
                }
                resize(bgView, w, h)
                // The gif view gets the same box as the background so the overlay lines up with
                // it.
                resize(bgGifView, w, h)
                fitProfileView(profileViewBlock, w, h)
            } catch (_: Exception) {
            }
        }
    }

    /** Proportional Margin scaling */
    private fun fitProfileView(profileView: View?, outW: Int, outH: Int) {
        if (InstrumentAPI.support(`$surgeonFlag`, "13")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("13", arrayOf<Any?>(this, profileView, outW, outH))
        } else {
            val lp = profileView?.layoutParams as? ViewGroup.MarginLayoutParams ?: return
            // Margins are fixed proportions of a 375x500 design frame, multiplied before dividing
            // to keep integer precision. Example: an outW of 1080 gives 75*1080/375 = 216px on
            // each side, and an outH of 1440 gives 166*1440/500 = 478px at the top.
            val horizontalMargin = 75 * outW / 375
            val topMargin = 166 * outH / 500
            lp.rightMargin = horizontalMargin
            lp.leftMargin = horizontalMargin
            lp.topMargin = topMargin
            // Reassigning the params makes the view request a new layout with the new margins.
            profileView?.layoutParams = lp
        }
    }

    private fun resize(v: View?, w: Int, h: Int) {
        if (InstrumentAPI.support(`$surgeonFlag`, "14")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("14", arrayOf<Any?>(this, v, w, h))
        } else {
            // Views without layout params are left unchanged.
            val lp = v?.layoutParams ?: return
            lp.width = w
            lp.height = h
            v.layoutParams = lp
        }
    }

    /**
     * Fills in the user nickname and avatar, applies the background image
     * and shows or hides the content container.
     */
    private fun showStaticContent(showProfile: Boolean) {
        if (InstrumentAPI.support(`$surgeonFlag`, "11")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("11", arrayOf<Any?>(this, showProfile))
        } else {
            nickNameTV?.let {
                mo.let { model ->
                    if (model.levelUpLayout?.memberFlag == 50) {
                        it.setTextColor(
                            ColorResolver.instance.colorRes(R.color.color_tpp_primary_white)
                        )
                    } else if (model.levelUpLayout?.memberFlag == 60) {
                        it.setTextColor(
                            ColorResolver.instance.colorRes(R.color.color_tpp_primary_white)
                        )
                    } else {
                        it.setTextColor(ColorResolver.instance.parseColor("#030B1A"))
                    }
                    var userNick = model.levelUpLayout?.userNick
                    // A null or empty nickname shows empty text; otherwise a colon is appended, so
                    // "abc" shows as "abc:".
                    if (userNick == null || userNick.isEmpty()) {
                        userNick = ""
                        it.text = userNick
                    } else {
                        it.text = "$userNick:"
                    }
                }
            }
            userAvatarView?.setUrl(mo.levelUpLayout?.avatar)
            backgroundDrawable?.let { drawable ->
                bgView?.post {
                    applyBackgroundDrawable(this@MemberUpgradeDialogV2, drawable)
                }
            }
            // INVISIBLE rather than GONE keeps the container's space in the layout, so fading it
            // in later does not shift other views.
            container?.visibility = if (showProfile) View.VISIBLE else View.INVISIBLE
        }
    }

    override fun dismiss() {
        if (InstrumentAPI.support(`$surgeonFlag`, "6")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("6", arrayOf<Any?>(this))
        } else {
            super.dismiss()
            // Removing the listener and the runnable stops a pending fade or fit from touching the
            // dialog after it is dismissed.
            layoutView?.let { root ->
                root.removeOnLayoutChangeListener(rootLayoutChangeListener)
                root.removeCallbacks(fadeInStaticRunnable)
            }
            // With the drawables cleared, any later fitBgSize call returns early.
            backgroundDrawable = null
            guideAniDrawable = null
            closeView?.animate()?.cancel()
            container?.animate()?.cancel()
        }
    }

    override fun getCloseButtonId(): Int {
        if (InstrumentAPI.support(`$surgeonFlag`, "8")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("8", arrayOf<Any?>(this)) as Int
        } else {
            return R.id.tv_close
        }
    }

    override fun getLayoutId(): Int {
        if (InstrumentAPI.support(`$surgeonFlag`, "7")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("7", arrayOf<Any?>(this)) as Int
        } else {
            return R.layout.dialog_member_upgrade_v2
        }
    }

    override fun onClick(v: View?) {
        if (InstrumentAPI.support(`$surgeonFlag`, "5")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("5", arrayOf<Any?>(this, v))
        } else {
            super.onClick(v)
            // Only the background image click is handled here; other clicks go to the base class
            // alone.
            if (v?.id == R.id.iv_member_bg) {
                if (!isNewPopupUt) utListener?.click(memberFlag)
                listener?.show(true)
                dismiss()
                // Calls run in this order: click tracking, then listener show(true), then dismiss,
                // then the member-center report.
                utListener?.toMemberCenter(memberFlag)
            }
        }
    }

    /** Registers clicks on the background image through bindOnClickListener in PopupBaseDialog. */
    override fun setContentView(v: View?) {
        if (InstrumentAPI.support(`$surgeonFlag`, "4")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("4", arrayOf<Any?>(this, v))
        } else {
            super.setContentView(v)
            // Without this binding, clicks on the background image would never reach onClick.
            bindOnClickListener(R.id.iv_member_bg)
        }
    }

    private val memberFlag: String
        get() {
            if (InstrumentAPI.support(`$surgeonFlag`, "1")) {
                return `$surgeonFlag`!!.`surgeon$dispatch`("1", arrayOf<Any?>(this)) as String
            } else {
                // Returns an empty string when the model, the layout or the flag is missing.
                return mo?.levelUpLayout?.memberFlag?.toString() ?: ""
            }
        }

    override fun bindView(mo: MemberChangeResultVO) {
        if (InstrumentAPI.support(`$surgeonFlag`, "2")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("2", arrayOf<Any?>(this, mo))
        } else {
            super.bindView(mo)
            // Without a root view there is nothing to bind, so every later step is skipped.
            val root = layoutView ?: return

            // 1. Initialize views
            initViews(root)
            // Removing before adding keeps a single registration when bindView runs more than
            // once.
            root.removeOnLayoutChangeListener(rootLayoutChangeListener)
            root.addOnLayoutChangeListener(rootLayoutChangeListener)

            // 2. Hide the content container and close button; the close button fades in after layout
            closeView?.alpha = 0f
            container?.visibility = View.INVISIBLE

            // Posted so the close button fade starts after the first layout.
            root.post {
                showCloseButton(this@MemberUpgradeDialogV2)
            }

            // 3. Static background or animated guide
            if (guideAniDrawable == null) {
                bgGifView?.visibility = View.GONE
                showStaticContent(true)
                // Without a guide, the runnable fades the content in after the next layout,
                // restarting from alpha 0 even though showStaticContent already made it visible.
                root.post(fadeInStaticRunnable)
            } else {
                (guideAniDrawable as? AnimatedImageDrawable)?.setMaxLoopCount(1)
                bgGifView?.let {
                    it.visibility = View.VISIBLE
                    it.setImageDrawable(guideAniDrawable)
                }
                showStaticContent(false)
                // The content stays invisible while the guide plays; dismissing before the delay
                // ends removes this runnable.
                root.postDelayed(fadeInStaticRunnable, GIF_SHOW_DURATION)
            }

            // 4. Report exposure unless the new popup tracking is used
            if (!isNewPopupUt) {
                utListener?.expose(memberFlag)
            }
        }
    }

    private fun initViews(root: View) {
        if (InstrumentAPI.support(`$surgeonFlag`, "9")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("9", arrayOf<Any?>(this, root))
        } else {
            // The ids must exist in dialog_member_upgrade_v2; a missing id leaves that field null,
            // and the steps that use it silently do nothing.
            bgView = root.findViewById(R.id.iv_member_bg)
            bgGifView = root.findViewById(R.id.iv_member_bg_gif)
            profileViewBlock = root.findViewById(R.id.lv_profile)
            container = root.findViewById(R.id.iv_member_container)
            closeView = root.findViewById(R.id.tv_close)
            nickNameTV = root.findViewById(R.id.tv_nickname)
            userAvatarView = root.findViewById(R.id.iv_profile_header)
        }
    }

    /** 監聽 Root 佈局變更，刷新背景尺寸 */
    private val rootLayoutChangeListener = View.OnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
        onRootLayoutChanged(this@MemberUpgradeDialogV2, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
    }
}
