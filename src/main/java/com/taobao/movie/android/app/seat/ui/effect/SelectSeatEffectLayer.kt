/*
 * Overlay layer that plays effects on the seat map when onSeatClick sees selectedOld true and
 * selectedNow false, and only while a remote config switch is on. Effect content comes from the
 * SeatThemeMtopHelper given to attachSeatThemeHelper. Without a helper, no URL or bitmaps are
 * found and onSeatClick returns early. Two effects can run at once. One is a snow animation fed by
 * the helper's bitmaps in a full-size SnowEffectView that is created once and reused. The other is
 * a 75x36dp click view placed above the seat rect: a Lottie animation when dyLottie is set,
 * otherwise an image from dyPic. The click view is removed when the Lottie ends, after 3 seconds
 * for the image, on the next qualifying click, or by clearEffect, which also stops the snow.
 */
package com.taobao.movie.android.app.seat.ui.effect

import android.animation.Animator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.compose.runtime.internal.StabilityInferred

import com.alibaba.pictures.moimage.MoImageView
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.common.theme.SeatThemeMtopHelper
import com.taobao.movie.android.commonui.widget.SafeLottieAnimationView

import unnamed.AppEntry
import unnamed.DisplayHelper
import unnamed.ErrorCodeTracker

/**
 * A FrameLayout; both effect views are added as its children.
 */
@StabilityInferred(parameters = 0)
class SelectSeatEffectLayer(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    FrameLayout(context, attrs, defStyleAttr) {

    constructor(context: Context): this(context, null)
    
    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)
    
    private var TAG = "GiveALikeLayer"
    /**
     * Holds the current click view. It is replaced on each qualifying click and compared by
     * identity in the delayed image removal.
     */
    private var clickEffectView: View? = null
    /**
     * Holds the bitmaps from the latest nextEffectBitmaps call, refreshed on every click that
     * passes the selection checks.
     */
    private var snowEffectRes: ArrayList<Bitmap>? = null

    // Read and written directly inside the class, bypassing the public accessors
    private var _snowEffectView: SnowEffectView? = null

    var snowEffectView: SnowEffectView?
        get() {
            val surgeon = surgeonFlag
            if (InstrumentAPI.support(surgeon, "1")) {
                return surgeon!!.`surgeon$dispatch`("1", arrayOf(this)) as SnowEffectView?
            }
            return _snowEffectView
        }
        set(value) {
            val surgeon = surgeonFlag
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon!!.`surgeon$dispatch`("2", arrayOf(this, value))
                return
            }
            _snowEffectView = value
        }
    
    private var seatThemeHelper: SeatThemeMtopHelper? = null

    /**
     * onSeatClick goes on only when this config key is expected to be "on".
     */
    private val SelectSeatSwitchKey = "seat_selected_effect_switch"

    /**
     * Prefers Lottie over the image and returns null when both URLs are empty. The Lottie plays
     * once (repeatCount 0) and removes the click view when it ends. For the image, the 3000ms
     * timer removes the view only if clickEffectView is still this same view, so an older timer
     * cannot remove a view from a newer click. When the timer is posted, clickEffectView still
     * holds the previous view; onSeatClick assigns the new one after this returns.
     */
    private fun createClickEffectView(): View? {
        val surgeon = surgeonFlag
        if (InstrumentAPI.support(surgeon, "5")) {
            return surgeon!!.`surgeon$dispatch`("5", arrayOf(this)) as View?
        }

        // With a null helper, both values are null.
        val (lottieUrl, josnUrl) = seatThemeHelper.let {
            it?.dyLottie to it?.dyPic
        }

        var resultView: View? = null

        if (!lottieUrl.isNullOrEmpty()){
            val lotView = SafeLottieAnimationView(context)
            resultView = lotView.apply {
                repeatCount = 0
                setAnimationFromUrl(lottieUrl) // 设置动画url地址
                playAnimation() // 开始动画
                addAnimatorListener(object: Animator.AnimatorListener{

                    // The listener has its own dispatcher field, separate from the companion's,
                    // with its own keys "1" to "4".
                    private var surgeonFlag: ISurgeon? = null

                    override fun onAnimationRepeat(animation: Animator) {
                        val surgeon = surgeonFlag
                        if (InstrumentAPI.support(surgeon, "4")) {
                            surgeon!!.`surgeon$dispatch`("4", arrayOf(this, animation))
                            return
                        }
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        val surgeon = surgeonFlag
                        if (InstrumentAPI.support(surgeon, "2")) {
                            surgeon!!.`surgeon$dispatch`("2", arrayOf(this, animation))
                            return
                        }

                        removeClickEffectView()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        val surgeon = surgeonFlag
                        if (InstrumentAPI.support(surgeon, "3")) {
                            surgeon!!.`surgeon$dispatch`("3", arrayOf(this, animation))
                            return
                        }
                    }

                    override fun onAnimationStart(animation: Animator) {
                        val surgeon = surgeonFlag
                        if (InstrumentAPI.support(surgeon, "1")) {
                            surgeon!!.`surgeon$dispatch`("1", arrayOf(this, animation))
                            return
                        }
                    }

                })
            }
        }else if (!josnUrl.isNullOrEmpty()){
            val jsonView = MoImageView(context)
            resultView = jsonView.apply {
                setUrl(josnUrl)
            }
            postDelayed({
                if (clickEffectView === jsonView) {
                    onDelayedRemove(this@SelectSeatEffectLayer)
                }
            }, 3000)
        }

        return resultView
    }

    /**
     * Creates the snow view and adds it at full size only on the first call; later calls return
     * the same instance.
     */
    private fun fetchSnowEffectView(): SnowEffectView? {
        val surgeon = surgeonFlag
        if (InstrumentAPI.support(surgeon, "7")) {
            return surgeon!!.`surgeon$dispatch`("7", arrayOf(this)) as SnowEffectView?
        }

        if (_snowEffectView == null) {
            _snowEffectView = SnowEffectView(context).apply {
                initArgument()
            }
            addView(_snowEffectView, LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }

        return _snowEffectView
    }

    /**
     * Detaches the view only if it is currently a child. The field keeps its reference either way.
     */
    private fun removeClickEffectView() {
        val surgeon = surgeonFlag
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon!!.`surgeon$dispatch`("6", arrayOf(this))
            return
        }

        if (clickEffectView != null) {
            if (indexOfChild(clickEffectView) != -1) {
                removeView(clickEffectView)
            }
        }
    }

    fun attachSeatThemeHelper (seatThemeHelper: SeatThemeMtopHelper) {
        val surgeon = surgeonFlag
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon!!.`surgeon$dispatch`("8", arrayOf(this, seatThemeHelper))
            return
        }

        this.seatThemeHelper = seatThemeHelper
    }

    /**
     * Removes the click view and stops the snow view only if it is playing; a snow view never
     * created is skipped.
     */
    fun clearEffect() {
        val surgeon = surgeonFlag
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon!!.`surgeon$dispatch`("4", arrayOf(this))
            return
        }

        removeClickEffectView()
        _snowEffectView?.let {
            if (it.isPlaying()) {
                it.stop()
            }
        }
    }

    companion object {
        private var surgeonFlag: ISurgeon? = null
        @JvmStatic
        fun onDelayedRemove(layer: SelectSeatEffectLayer) {
            removeClickEffectViewLambda(layer)
        }

        /**
         * Shared by the image timer through onDelayedRemove; it checks dispatcher key "9" before
         * removing.
         */
        private fun removeClickEffectViewLambda(layer: SelectSeatEffectLayer) {
            val surgeon = surgeonFlag
            if (InstrumentAPI.support(surgeon, "9")) {
                surgeon!!.`surgeon$dispatch`("9", arrayOf(layer))
                return
            }

            layer.removeClickEffectView()
        }
    }

    /**
     * selectedNow true only removes the current click view. selectedOld false does nothing. With
     * selectedNow false and selectedOld true, the snow effect and the click effect are started.
     */
    fun onSeatClick(selectedNow: Boolean, selectedOld: Boolean, rect: RectF?) {
        val surgeon = surgeonFlag
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon!!.`surgeon$dispatch`("3", arrayOf(this, selectedNow, selectedOld, rect))
            return
        }

        if (!AppEntry.getConfig().isExpected(SelectSeatSwitchKey, "on", true)) {
            return
        }
        if (selectedNow) {
            removeClickEffectView()
            return
        }
        if (!selectedOld) {
            return
        }

        var (lottieUrl, josnUrl) = seatThemeHelper.let {
            it?.dyLottie to it?.dyPic
        }
        // The next bitmap set is taken before the emptiness check below, so it is fetched even on
        // clicks that end up showing nothing.
        snowEffectRes = seatThemeHelper?.nextEffectBitmaps()

        // Returns early only when there is no Lottie URL, no image URL and no bitmaps. If any one
        // is present, the rest of the method runs.
        if (
            (lottieUrl.isNullOrEmpty() && josnUrl.isNullOrEmpty())
            && (snowEffectRes == null || snowEffectRes!!.isEmpty())
        ) {
            return
        }

        // The layer is made visible before any child effect starts. A failure here is reported
        // under an error code and is not rethrown.
        if (visibility != View.VISIBLE) {
            try {
                visibility = View.VISIBLE
            } catch (e: Exception) {
                // selected-seat effect error code
                ErrorCodeTracker.report("2400001", "动效渲染错误!")
            }
        }

        // Stopping before start makes a running snow effect restart with the new bitmaps instead
        // of carrying on.
        snowEffectRes?.let {
            if (!it.isEmpty()) {
                fetchSnowEffectView()?.let {effectView ->
                    effectView.updateEffectRes(snowEffectRes)
                    if (effectView.isPlaying()) {
                        effectView.stop()
                    }
                    effectView.start()
                }
            }
        }

        if (rect != null) {
            removeClickEffectView()
            // Centres the 75dp view over the rect. At density 2, a left of 100 and a width of 200
            // give 100 + (200 - 150) / 2 = 125.
            val clickEffectViewWidth = rect.left.plus(
                (rect.width() - DisplayHelper.dpToPxInt(75f)).div(2))

            // The top is 12dp plus the view's own 36dp above rect.top, so the view's bottom sits
            // 12dp above the seat. At density 2 that is rect.top - 96.
            val clickEffectViewTop = rect.top.minus(
                DisplayHelper.dpToPxInt(12f)).minus(
                DisplayHelper.dpToPxInt(36f))

            clickEffectView = createClickEffectView()
            clickEffectView?.let {
                // Index 0 places the click view under the other children, including the snow view
                // once it exists.
                addView(it, 0, LayoutParams(
                    DisplayHelper.dpToPxInt(75f),
                    DisplayHelper.dpToPxInt(36f)).apply {
                    topMargin = clickEffectViewTop.toInt()
                    leftMargin = clickEffectViewWidth.toInt()
                })
            }
        }
    }
}
