/*
 * A CardView that floats a borrowed video player view as a draggable picture-in-picture window.
 * showPip takes the attached controller's video view from its original parent and adds it here,
 * then adds a touch layer with a close button; dismissPip hands the view back to that parent.
 * Touches on the layer move the card by deltas clamped to screen margins, storing the result in
 * cachePosition, and releasing animates it to the nearer side edge. onMeasure derives height from
 * width and onLayout reapplies the cached or default position. attachVideoViewControl must come
 * before showPip, which does nothing unless the controller is playing.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.component.pip

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import com.taobao.movie.android.app.oscar.ui.smartvideo.oneplayer.YoukuVideoPlayerView
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.SmartVideoNewPlayController
import com.taobao.movie.android.commonui.widget.IconFontTextView
import com.taobao.movie.android.home.R
import unnamed.DensityUtil
import unnamed.ResourceUtils
import unnamed.SimpleAnimatorListener
import unnamed.UtClickHelper
import unnamed.UtTracker
import unnamed.Logger
import kotlin.math.abs

/**
 * 画中画ViewContainer
 */
class PipContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr),
    View.OnTouchListener {
    /**
     * Created on the first release and reused after that; isAdsorbAni is true from the animation's
     * start until it ends or is cancelled.
     */
    var adsorbAnimator: ValueAnimator? = null
    var isAdsorbAni = false
    /**
     * Null until the first drag step or showPip; onLayout prefers it over the default position.
     */
    private var cachePosition: PointF? = null //拖动后的位置
    /**
     * Recomputed on every measure. showPip makes cachePosition the same PointF object, so
     * moveFollow's in-place writes also change this one until the next onMeasure replaces it.
     */
    private var oriPosition: PointF? = null //默认位置
    var targetVideoView: YoukuVideoPlayerView? = null
    var targetVideoViewOriParent: ViewGroup? = null
    var touchLayer: FrameLayout? = null
    private var attachVideoViewController: SmartVideoNewPlayController? = null
    /**
     * The init block replaces these two defaults when the layoutParams present at construction are
     * MarginLayoutParams.
     */
    var initRightMargin = DensityUtil.dp2px(12F).toInt()
    var initTopMargin = DensityUtil.dp2px(100f).toInt()
    /**
     * Bounds that moveFollow keeps the card inside, for both dragging and the edge animation.
     */
    val MOVE_TOP_MARGIN = DensityUtil.dp2px(100f).toInt()
    val MOVE_BOTTOM_MARGIN = DensityUtil.dp2px(100f).toInt()
    val MOVE_HOR_MARGIN = DensityUtil.dp2px(12f).toInt()
    /**
     * Height-to-width factor used by onMeasure: a width of 600 gives a height of 336.
     */
    val mediaVideoRatio: Double = 0.56

    /**
     * Last value seen by the edge animator; each update moves the card by the change from this
     * value.
     */
    var mTAniValue: Int = 0
    init {
        (layoutParams as? MarginLayoutParams)?.let {
            initTopMargin = it.topMargin
            initRightMargin = it.rightMargin
        }
    }

    /**
     * 添加触摸层
     */
    private fun addTouchLayer() {
        // The layer is built once and reused; later calls only re-add it if dismissPip removed it.
        if (touchLayer == null) {
            touchLayer = FrameLayout(context).apply {
                val closeBtn = IconFontTextView(context)
                closeBtn.text = unnamed.ResourceUtils.getString(R.string.icon_font_close_line)
                closeBtn.setTextColor(unnamed.ResourceUtils.getColor(R.color.color_tpp_primary_white))
                closeBtn.setPadding(
                    DensityUtil.dp2pxInt(9F),
                    DensityUtil.dp2pxInt(9F),
                    DensityUtil.dp2pxInt(9F),
                    DensityUtil.dp2pxInt(9F)
                )
                closeBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP,10F)
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    gravity = Gravity.TOP or Gravity.RIGHT
                    addView(closeBtn, this)
                }
                // dismissPip(true) pauses only when a video view is held; the doPause after it
                // runs whenever a controller is attached.
                closeBtn.setOnClickListener {
                    UtClickHelper.buildClickCat(UtTracker.instance, "SmallVideoCloseClick", "smallvideo.dclose")
                        .param("show_id", attachVideoViewController?.data?.showId?:"")
                        .param("video_id", attachVideoViewController?.data?.id?:"")
                        .send()
                    dismissPip(true)
                    attachVideoViewController?.doPause()
                }
                setOnClickListener {
                    Logger.d("PipContainerView", "touchLayer:onClick")
                }
                isClickable = true
                // Every touch on the layer goes to onTouch, which returns true for all events, so
                // dragging is driven from here.
                setOnTouchListener(this@PipContainerView)
            }
        }
        touchLayer?.let {
            // indexOfChild gives -1 when the layer is not a child, so it is never added twice.
            if (indexOfChild(it) == -1) {
                addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            }
        }
    }

    /**
     * 移除触摸层
     */
    private fun removeTouchLayer() {
        touchLayer?.let { removeView(it) }
    }


    /**
     * 获取默认位置
     */
    private fun getOriPosition(): PointF {
        // Right-aligns the card: with a screen width of 1080, a width of 600 and a margin of 36, x
        // is 444. It depends on measuredWidth, so it only holds after a measure.
        return PointF(
            (DensityUtil.getScreenWidth() - measuredWidth - initRightMargin).toFloat(),
            initTopMargin.toFloat()
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val mode = View.MeasureSpec.getMode(widthMeasureSpec)
        val size = View.MeasureSpec.getSize(widthMeasureSpec)
        // 宽度确定时按视频比例计算高度
        super.onMeasure(
            widthMeasureSpec,
            if (mode == View.MeasureSpec.EXACTLY && size > 0) {
                // Only an exact, positive width is rewritten; any other width mode keeps the
                // caller's height spec.
                View.MeasureSpec.makeMeasureSpec((mediaVideoRatio * size).toInt(), View.MeasureSpec.EXACTLY)
            } else {
                heightMeasureSpec
            }
        )
        oriPosition = getOriPosition()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Layout places the view at its frame, so the dragged or default spot is set again through
        // x/y after every layout pass.
        val position = cachePosition ?: getOriPosition()
        x = position.x
        y = position.y
    }

    var currentEventX: Float = 0f
    var currentEventY: Float = 0f

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        event ?: return false
        Logger.d("PipContainerView", "${event.rawX}:${event.rawY}")
        var deltaX = 0f
        var deltaY = 0f
        // DOWN only records the raw point; each MOVE turns into a delta from the previous event.
        if (event.action == MotionEvent.ACTION_DOWN) {
            currentEventX = event.rawX
            currentEventY = event.rawY
            return true
        } else if (event.action == MotionEvent.ACTION_MOVE) {
            deltaX = event.rawX - currentEventX
            deltaY = event.rawY - currentEventY
            currentEventX = event.rawX
            currentEventY = event.rawY
        } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            currentEventX = 0f
            currentEventY = 0f
            handleActionUp()
        }
        if (deltaX != 0f || deltaY != 0f) {
            // Deltas are truncated to Int before moving, so fractional pixels are dropped on each
            // event.
            moveFollow(deltaX.toInt(), deltaY.toInt())
        }
        return true
    }

    /**
     * 抬手后吸附到屏幕左右边缘
     */
    private fun handleActionUp() {
        val left: Int = x.toInt()
        val right: Int = left + measuredWidth
        // Compares the card's centre with the screen centre. With a screen width of 1080, x of 100
        // and a width of 600, the centre is 400, so the card goes left.
        val toRight = (right - left) / 2 + left - DensityUtil.getScreenWidth() / 2 > 0
        // Going right, the animated value follows the right edge; going left, it follows the left
        // edge. Either way it ends MOVE_HOR_MARGIN from the screen side.
        val mTAniStart: Int = if (toRight) right else left
        val mTAniEnd: Int = if (toRight) {
            (DensityUtil.getScreenWidth() - MOVE_HOR_MARGIN)
        } else {
            MOVE_HOR_MARGIN
        }
        mTAniValue = mTAniStart

        if (adsorbAnimator == null) {
            adsorbAnimator = ValueAnimator().apply {
                interpolator = DecelerateInterpolator()
                addUpdateListener { animation ->
                    val value = animation.animatedValue as? Int
                    value ?: return@addUpdateListener
                    // The animator gives absolute edge positions, and moveFollow needs a step, so
                    // the difference from the previous value is passed on.
                    val lastValue = value - mTAniValue
                    Logger.d(
                        "PipContainerView",
                        "value=" + value + ",mTAniValue=" + mTAniValue + ",dx=" + lastValue
                    )
                    mTAniValue = value
                    moveFollow(lastValue, 0)
                }
                addListener(object : SimpleAnimatorListener() {
                    override fun onAnimationStart(animation: Animator) {
                        isAdsorbAni = true
                    }

                    override fun onAnimationCancel(animator: Animator) {
                        isAdsorbAni = false
                    }

                    override fun onAnimationEnd(animator: Animator) {
                        isAdsorbAni = false
                    }
                })
            }
        } else if (adsorbAnimator?.isRunning == true) {
            // A running snap is cancelled so the new range and duration take over. mTAniValue was
            // already reset to the new start.
            adsorbAnimator?.cancel()
        }
        // The duration in milliseconds equals the distance in pixels, so a move of 88 px takes 88
        // ms.
        adsorbAnimator?.duration = abs(mTAniStart - mTAniEnd).toLong()
        adsorbAnimator?.setIntValues(mTAniStart, mTAniEnd)
        adsorbAnimator?.start()
    }

    /**
     * 移动发生位移
     */
    private fun moveFollow(dx: Int, dy: Int) {
        var dx = dx
        var dy = dy
        // Clamps the step so the card stays within the margins. With x of 20, a margin of 36 and
        // dx of -30, dx becomes 16 and the card lands on the margin.
        if (x + dx < (MOVE_HOR_MARGIN)) {
            dx = MOVE_HOR_MARGIN - x.toInt()
        } else if (x + measuredWidth + dx > DensityUtil.getScreenWidth() - (MOVE_HOR_MARGIN)) {
            dx = DensityUtil.getScreenWidth() - MOVE_HOR_MARGIN - (x + measuredWidth).toInt()
        }
        if (y + dy < (MOVE_TOP_MARGIN)) {
            dy = MOVE_TOP_MARGIN - y.toInt()
        } else if (y + measuredHeight + dy > DensityUtil.getScreenHeight() - (MOVE_BOTTOM_MARGIN)) {
            dy = DensityUtil.getScreenHeight() - MOVE_BOTTOM_MARGIN - (y + measuredHeight).toInt()
        }
        // These offsets shift the view's left and top, which x and y reflect, so the updated x and
        // y are what gets recorded next.
        offsetLeftAndRight(dx)
        offsetTopAndBottom(dy)
        cachePosition?.let {
            it.x = x
            it.y = y
        } ?: run {
            cachePosition = PointF(x, y)
        }
    }


    /**
     * 绑定视频控制器
     */
    fun attachVideoViewControl(attachVideoViewController: SmartVideoNewPlayController?) {
        this.attachVideoViewController = attachVideoViewController
    }

    /**
     * 解绑定视频控制器
     */
    fun detachVideoViewControl() {
        attachVideoViewController = null
    }


    /**
     * 隐藏画中画
     */
    fun dismissPip(manualDismiss: Boolean = false) {
        // A second dismiss returns here. With no controller or video view, the card is only
        // hidden.
        if (visibility == View.GONE) {
            return
        }
        visibility = View.GONE
        if (attachVideoViewController == null || targetVideoView == null) {
            return
        }
        if (manualDismiss) {
            attachVideoViewController?.doPause()
        }
        // Moves the player back to its original parent at full size, re-enables it, clears pip
        // mode and fires the controller's UI state again.
        removeView(targetVideoView)
        removeTouchLayer()
        targetVideoView?.isEnabled = true
        //播放器
        targetVideoViewOriParent?.addView(targetVideoView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        attachVideoViewController?.also { controller ->
            controller.setPipMode(false)
            controller.fireUIStateChange(controller.getUiState(), null)
        }
    }

    /**
     * 显示画中画
     */
    fun showPip(canPlay: Boolean = true) {
        // Shows only when hidden and the attached controller reports it is playing.
        if (visibility == View.VISIBLE) return
        if (attachVideoViewController?.isPlaying() != true) return
        UtTracker.instance
            .exposureDog(this)
            .j("SmallVideoExpose")
            .y("smallvideo.ditem")
            .s("show_id", attachVideoViewController?.data?.showId ?: "")
            .s("video_id", attachVideoViewController?.data?.id ?: "")
            .k()
        // With canPlay, any dragged position is dropped and the card starts at the default spot
        // again.
        if (canPlay) {
            oriPosition?.let {
                x = it.x
                y = it.y
                cachePosition = oriPosition
            }
        }
        val controller = attachVideoViewController
        if (controller == null) {
            Logger.e("PipContainerView","showPip-error:attachVideoViewController==null")
            return
        }
        visibility = View.VISIBLE
        //播放器
        val videoView = controller.videoView
        if(videoView != null){
            targetVideoView = videoView
            val parent = videoView.parent
            targetVideoViewOriParent = parent as? ViewGroup
            // A view can have only one parent, so it must leave its original container before
            // addView below.
            if (targetVideoViewOriParent?.indexOfChild(targetVideoView) != -1) {
                targetVideoViewOriParent?.removeView(targetVideoView)
            }
            // Stays disabled while shown here; dismissPip enables it again.
            videoView.isEnabled = false
            addView(videoView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            visibility = View.VISIBLE
            // Deferred with post; the touch layer is added after the video view, so it sits above
            // it and receives the touches.
            post {
                addTouchLayer()
                controller.setPipMode(true)
            }
        }
    }
}
