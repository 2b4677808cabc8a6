/*
 * Covers the video with a full-size touch frame whose touches go to a GestureDetector driven by
 * LikeGestureListener, and a combo tap calls playLikeAnimation at the touch point. bindData
 * chooses the animation type: a non-empty Lottie name in the video's favor effect switches to
 * LOTTIE and is remembered, otherwise the type is left as it was (IMAGE at start).
 * playLikeAnimation builds a new wrapper per tap for IMAGE and BLOWUP but reuses one lazily
 * created Lottie wrapper. A listener passed to setGestureListener receives the single and double
 * taps forwarded by LikeGestureListener.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.layer.givealike

import android.content.Context
import android.graphics.PointF
import android.text.TextUtils
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.MVPortraitVideoController
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.NewUIState
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.layer.BaseLayer
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo

import unnamed.DensityUtil4
import unnamed.GiveALikeLayer2

class GiveALikeLayer constructor(
        context: Context, videoController: MVPortraitVideoController
) : BaseLayer<MVPortraitVideoController>(context, videoController) {

    /**
     * bindData never resets this to IMAGE, so after one video with a Lottie effect, later videos
     * without one keep LOTTIE.
     */
    private var resType: LikeResType = LikeResType.IMAGE
    /**
     * Last applied asset name, compared in bindData so the shared wrapper is re-pointed only on
     * change, and applied when the wrapper is first created.
     */
    private var lottieAsset: String? = null
    // ===========================
    // declare variable
    internal var tag = GiveALikeLayer::class.java.simpleName
    private var gestureDetector: GestureDetector? = null
    private var gestureListener: GestureDetector.SimpleOnGestureListener? = null
    /**
     * Created on the first Lottie tap and reused for all later ones.
     */
    private var lottieWrapper: LottieAniViewWrapper? = null

    override fun bindData(mo: SmartVideoMo?) {
        // init data
        var la: String = mo?.favorEffect?.favorLottie ?: ""
        // parse data
        if (!TextUtils.isEmpty(la)) {
            resType = LikeResType.LOTTIE
            if (lottieAsset != la) {
                // Does nothing while the wrapper doesn't exist yet; playLikeAnimation applies
                // lottieAsset when it creates it.
                lottieWrapper?.setAnimationAsset(la)
            }
            lottieAsset = la
        }

    }

    // ===========================
    // utility method
    fun getGestureListener(): GestureDetector.SimpleOnGestureListener? {
        return gestureListener
    }


    fun playLikeAnimation(event: MotionEvent?) {

        var lkView: IAniViewWrapper? = null

        // A null event places the animation at (0,0), the layer's top-left corner.
        val x = event?.x ?: 0.0f
        val y = event?.y ?: 0.0f
        val point = PointF(x, y)
        if (resType == LikeResType.IMAGE) {
            // A fresh wrapper per tap, so quick taps can show overlapping animations.
            val wrapper = GiveALikeLayer2(mContext, currentView as? ViewGroup, null)

            wrapper.setDrawable(null)
            val url: String? = null
            wrapper.setImageUrl(url)
            lkView = wrapper
            //=====================start=============================//
            (lkView as GiveALikeLayer2).setPosition(point)

        } else if (resType == LikeResType.LOTTIE) {

            if (lottieWrapper == null) {
                lottieWrapper = LottieAniViewWrapper(mContext, currentView as? ViewGroup)
                var url: String? = null
                lottieWrapper?.setAnimationUrl(url)

                var extJson: String? = null
                if (!TextUtils.isEmpty(extJson)) {
                    lottieWrapper?.setExtJson(extJson!!)
                }

                if (!TextUtils.isEmpty(lottieAsset)) {
                    lottieWrapper?.setAnimationAsset(lottieAsset!!)
                }
            }
            lkView = lottieWrapper
            //=====================start=============================//
            (lkView as LottieAniViewWrapper).setTouchPoint(point)

        } else if (resType == LikeResType.BLOWUP) {

            val wrapper = BLowUpAniViewWrapper(mContext, currentView as? ViewGroup)
            lkView = wrapper

            wrapper.applyFullSizeLayout(null)
            //=====================start=============================//
            (lkView as BLowUpAniViewWrapper).setOriPosition(point)


        }
        // PATH has no branch, so lkView stays null and nothing plays.
        lkView?.start()
    }

    fun setGestureListener(gestrueListener: GestureDetector.SimpleOnGestureListener?) {
        this.gestureListener = gestrueListener
    }

    override fun getCurrentView(): View {
        // The touch frame is built once; later calls return the same view.
        if (mCurrentView != null) return mCurrentView!!

        val touchView = FrameLayout(mContext)
        mCurrentView = touchView

        // touches on the layer are handed to the like gesture detector
        touchView.setOnTouchListener { _, event -> gestureDetector?.onTouchEvent(event) ?: false }
        val ggl = LikeGestureListener(this)

        // The touch listener reads gestureDetector at event time, so assigning it after setting
        // the listener still works.
        gestureDetector = GestureDetector(mContext, ggl)

        return touchView
    }

    override fun getLayoutParams(): FrameLayout.LayoutParams {
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // Leaves the bottom strip uncovered: 85 dp on narrow screens, 55 dp otherwise, converted
        // to pixels.
        var bottomMargin: Int = if (mVideoController.isNarrowScreen()) DensityUtil4.dip2px(85f) else DensityUtil4.dip2px(55f)
        params.bottomMargin = bottomMargin
        return params
    }

    enum class LikeResType(img: String) {
        IMAGE("img"),
        LOTTIE("lottie"),
        BLOWUP("blowup"),
        PATH("path")
    }

    override fun onFullScreen(isFullScreen: Boolean) {
        super.onFullScreen(isFullScreen)
        // Full screen disables and hides the layer; leaving it enables and shows it again.
        if (isFullScreen) {
            shouldEnable(false)
            onHide()
        } else {
            shouldEnable(true)
            onShow()
        }
    }

    override fun onUIStateChange(oldState: NewUIState?, newState: NewUIState?) {
    }
}
