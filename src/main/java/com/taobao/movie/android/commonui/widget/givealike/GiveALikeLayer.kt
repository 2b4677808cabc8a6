/*
 * Turns taps on this layout into "like" animations. A GestureDetector passes events to a
 * ComboGestureListener. Its combo callback builds an animation wrapper at the touch point and
 * starts it, and both single and combo taps are also passed on to an optional external listener.
 * The setters store a resource and switch resType, and resType alone decides which wrapper
 * createAniViewWrapper builds on each double tap. Image and blow-up wrappers are built anew for
 * each tap from the current fields and layout params. The Lottie wrapper is built lazily once and
 * then reused, so its resources and layout params are fixed at the first Lottie tap.
 */
package com.taobao.movie.android.commonui.widget.givealike

import android.content.Context
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.FrameLayout

import com.taobao.movie.android.commonui.widget.ComboGestureListener

import unnamed.AppLogger

/**
 * 双击的点坐标相对于本视图，以左上角为原点。
 */
class GiveALikeLayer : FrameLayout {
    private var TAG: String = "GiveALikeLayer"

    private var gestureDetector: GestureDetector? = null

    private var gestureListener: ComboGestureListener? = null

    private var aniViewLayoutParams: FrameLayout.LayoutParams? = null

    /**
     * The last setter called wins. For example, setResFromUrlLottie followed by setResFromLocalImg
     * leaves IMAGE, and the Lottie URL is kept but unused until a Lottie setter or setLikeResType
     * selects LOTTIE again.
     */
    private var resType: LikeResType = LikeResType.IMAGE
    private var lottieUrlRes: String? = null
    private var lottieRawRes: Int? = null
    private var lottieAssetRes: String? = null
    private var imgRemoteRes: String? = null
    private var localDrawable: Drawable? = null

    constructor(context: Context): this(context, null)
    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        initGestures()
    }

    private fun initGestures() {
        gestureListener = object : ComboGestureListener() {

            override fun onSingleClick(e: MotionEvent?) {
                AppLogger.log(TAG, "onSingleTapConfirmed")
                customSimpleOnGestureListener?.onSingleTapConfirmed(e)
            }

            override fun onComboClick(e: MotionEvent?) {
                this@GiveALikeLayer.onDoubleClick(e)
                customSimpleOnGestureListener?.onDoubleTap(e)
            }

            // Returning true claims ACTION_DOWN, and GestureDetector reports that back through
            // onTouchEvent. Without it, the view would not receive the rest of the gesture and no
            // tap callbacks would fire.
            override fun onDown(e: MotionEvent): Boolean {
                return true
            }
        }
        gestureDetector = GestureDetector(context, gestureListener)
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        // Consumes whatever the detector handles. With no detector, the event is reported
        // unhandled and goes to the parent.
        return gestureDetector?.onTouchEvent(ev) ?: false
    }

    fun onDoubleClick(e: MotionEvent?) {
        createAniViewWrapper(e)?.start()
    }

    /**
     * 设置lottie动画的资源url。
     */
    fun setResFromUrlLottie(lottieUrlRes: String) {
        // An empty URL is ignored and leaves resType unchanged, as does an empty asset name below.
        if (TextUtils.isEmpty(lottieUrlRes)) return
        this.lottieUrlRes = lottieUrlRes
        resType = LikeResType.LOTTIE
    }

    /**
     * 设置lottie动画的asset名称。
     */
    fun setResFromAssetLottie(lottieAssetRes: String) {
        if (TextUtils.isEmpty(lottieAssetRes)) return
        this.lottieAssetRes = lottieAssetRes
        resType = LikeResType.LOTTIE
    }

    /**
     * 设置lottie动画的raw资源id。
     */
    fun setResFromRawLottie(lottieRawRes: Int) {
        this.lottieRawRes = lottieRawRes
        resType = LikeResType.LOTTIE
    }

    /**
     * 设置或更新image的远程资源url。
     */
    fun setResFromUrlImg(imgRemoteRes: String) {
        this.imgRemoteRes = imgRemoteRes
        resType = LikeResType.IMAGE
    }

    /**
     * 设置或更新image的drawable对象。
     */
    fun setResFromLocalImg(drawable: Drawable) {
        this.localDrawable = drawable
        resType = LikeResType.IMAGE
    }

    /**
     * 明确指定点赞资源的类型。
     */
    fun setLikeResType(likeResType: LikeResType) {
        this.resType = likeResType
    }

    private fun createAniViewWrapper(e: MotionEvent?): IAniViewWrapper? {
        var wrapper: IAniViewWrapper? = null
        // Coordinates are relative to this view's top-left corner. A null event places the
        // animation at 0,0.
        val oriPosition = PointF(e?.x?: 0f, e?.y?: 0f)
        when (resType) {
            LikeResType.LOTTIE -> {
                wrapper = createLottieWrapper().apply {
                    this.oriPosition = oriPosition
                }
            }
            LikeResType.IMAGE -> {
                wrapper = createDefaultWrapper().apply {
                    this.oriPosition = oriPosition
                }
            }
            LikeResType.BLOWUP-> {
                wrapper = createBLowUpWrapper().apply {
                    this.oriPosition = oriPosition
                }
            }
            // PATH builds no wrapper, so a double tap in this mode returns null and nothing
            // starts.
            LikeResType.PATH -> {}
        }
        return wrapper
    }

    private fun createDefaultWrapper(): DefaultAniViewWrapper {
        return DefaultAniViewWrapper(context, this, aniViewLayoutParams).apply {
            this.setImgLocalDrawable(localDrawable)
            this.setImgRemoteRes(imgRemoteRes)
        }
    }

    private fun createBLowUpWrapper(): BLowUpAniViewWrapper {
        return BLowUpAniViewWrapper(context, this).apply {
            this.setLayoutParams(aniViewLayoutParams)
        }
    }

    // lottie的wrapper只创建一次，之后复用
    private var lottieWrapper: LottieAniViewWrapper? = null
    /**
     * Sources are read only when the wrapper is first built. Each non-empty one is applied in the
     * order URL, raw id, asset, and setters called after that do not reach the cached wrapper.
     */
    private fun createLottieWrapper(): LottieAniViewWrapper {
        var wrapper: LottieAniViewWrapper? = lottieWrapper
        if(null == wrapper) {
            wrapper = LottieAniViewWrapper(context, this).apply {
                lottieWrapper = this
                setLayoutParams(aniViewLayoutParams)
                if (!TextUtils.isEmpty(lottieUrlRes)) setAnimationFromUrl(lottieUrlRes!!)
                lottieRawRes?.let { setAnimation(it) }
                if (!TextUtils.isEmpty(lottieAssetRes)) setAnimation(lottieAssetRes!!)
            }
        }
        return wrapper
    }

    fun getAniViewLayoutParams(): FrameLayout.LayoutParams? {
        return aniViewLayoutParams
    }

    /**
     * Read only when a wrapper is created, so changes made after the first Lottie tap reach only
     * image and blow-up wrappers.
     */
    fun setAniViewLayoutParams(params: FrameLayout.LayoutParams?) {
        aniViewLayoutParams = params
    }

    /**
     * 外部gesture监听，可以收到单击和双击事件。
     */
    var customSimpleOnGestureListener: GestureDetector.SimpleOnGestureListener? = null

    enum class LikeResType(value: String) {
        IMAGE("img"), LOTTIE("lottie"), BLOWUP("blowup"), PATH("path")
    }
}
