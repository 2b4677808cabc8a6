/*
 * Shows up to three trailer posters as a stack of cards and, on a timer, animates the front card
 * to the back while the others move forward. setDataList fills the list, sets up the cards and
 * builds one reusable AnimatorSet, then lets updateRunning start a self-rescheduling runnable.
 * When each flip ends, the views snap back to their resting layout, the data list is rotated and
 * the drawables are moved between views, so each view keeps its fixed slot. The timer runs only
 * while the view is visible, started, holds data and auto-start is on.
 */
package com.taobao.movie.android.app.oscar.ui.widget.queueflipper

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.alibaba.pictures.moimage.MoImageViewState
import com.taobao.movie.android.commonui.widget.TppAnimImageView
import com.taobao.movie.android.home.R
import com.taobao.movie.android.home.databinding.LayoutQueueViewFlipperBinding
import com.taobao.movie.android.integration.oscar.model.TrailerMo
import com.taobao.movie.android.utils.DisplayUtil
import com.taobao.movie.android.utils.ResHelper

class QueueViewFlipper : RelativeLayout {

    internal val firstPostWidth = ResHelper.c(R.dimen.home_page_movie_poster_width)

    internal val secondPostWidth = ResHelper.c(R.dimen.home_page_movie_poster_width_second)

    internal val thirdPostWidth = ResHelper.c(R.dimen.home_page_movie_poster_width_third)

    /**
     * Width ratio used as a scale factor; for example, widths of 100 and 70 give 0.7, shrinking
     * the front card to the third card's size.
     */
    private val firstToThirdScaleValue by lazy {
        thirdPostWidth / firstPostWidth
    }

    private val firstToSecondScaleValue by lazy {
        secondPostWidth / firstPostWidth
    }

    private val secondToFirstScaleValue by lazy {
        firstPostWidth / secondPostWidth
    }

    private val thirdToSecondScaleValue by lazy {
        secondPostWidth / thirdPostWidth
    }

    /**
     * Scaling is about the view's centre, so a shrunk card keeps half the width difference as a
     * gap on each side; shifting by that half plus DisplayUtil.a(5f) makes it stick out past the
     * card in front.
     */
    private val toSecondTrans by lazy {
        (firstPostWidth - secondPostWidth) / 2 + DisplayUtil.a(5f)
    }

    private val toThirdTrans by lazy {
        (firstPostWidth - thirdPostWidth) / 2 + DisplayUtil.a(10f)
    }

    private val viewBinding = LayoutQueueViewFlipperBinding.inflate(LayoutInflater.from(context), this, true)

    private val dataList = mutableListOf<TrailerMo>()

    /**
     * Index 0 is the front card, 1 the second and 2 the third; the animators move the matching
     * frames in imageFlList rather than the images.
     */
    val imageList: List<TppAnimImageView> = listOf(viewBinding.b, viewBinding.d, viewBinding.f)

    private val imageFlList: List<FrameLayout> = listOf(viewBinding.c, viewBinding.e, viewBinding.g)

    private var mFlipInterval = 4000L

    private var mVisible = false

    private var mStarted = false

    private var mRunning = false

    var mAutoStart = true

    var canStart = false

    /**
     * Counts the flips done by showAllPosterLoop; it stops once the count reaches the list size.
     */
    private var currentCard = 0

    /**
     * Set only by setDataList with a non-empty list; canStart becomes true after that, so the
     * timer never calls showNext before this exists.
     */
    private lateinit var viewAnimatorSet: AnimatorSet

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    private fun bindData() {
        for (i in 0 until imageList.size.coerceAtMost(dataList.size)) {
            imageList[i].setUrl(dataList[i].imageUrl)
        }
    }

    /**
     * Reuses the drawable already on screen if there is one; otherwise it loads from the URL of
     * the item now at position, so it must run after the list has been rotated.
     */
    private fun ensureDrawableData(drawable: Any?, position: Int) {
        if (drawable is Drawable) {
            imageList[position].setImageDrawable(drawable)
        } else {
            imageList[position].setUrl(dataList[position].imageUrl)
        }
    }

    /**
     * Data [A,B,C] becomes [B,C,A] after a flip, while the views still show A, B, C. So the third
     * view takes A, the second takes C and the front takes B. With two items, [A,B] becomes [B,A]
     * and the two drawables swap. With one item nothing moves.
     */
    private fun exchangeDrawable() {
        val count = imageList.size.coerceAtMost(dataList.size)
        if (count == 2) {
            val drawableList = imageList.map {
                it.drawable
            }
            val drawable1 = drawableList[0]
            val drawable2 = drawableList[1]
            ensureDrawableData(drawable1, 1)
            ensureDrawableData(drawable2, 0)
        } else if (count == 3) {
            val drawableList = imageList.map {
                it.drawable
            }
            val drawable1 = drawableList[0]
            val drawable2 = drawableList[1]
            val drawable3 = drawableList[2]
            ensureDrawableData(drawable1, 2)
            ensureDrawableData(drawable3, 1)
            ensureDrawableData(drawable2, 0)
        }
    }

    /**
     * Starts, ends and z values match initViewState, so no card jumps when onAnimationEnd resets
     * the views; the front card's targets depend on whether it goes to the second or the third
     * slot.
     */
    private fun initAnimatorSet() {
        viewAnimatorSet = AnimatorSet()
        val animatorList = listOf(
            // 第一张移到末位：位移、透明度、缩小
            ObjectAnimator.ofFloat(viewBinding.c, View.TRANSLATION_X, 0f, if (dataList.size == 3) toThirdTrans else toSecondTrans),
            ObjectAnimator.ofFloat(viewBinding.c, View.ALPHA, 1f, if (dataList.size == 3) 0.6f else 0.8f),
            ObjectAnimator.ofFloat(viewBinding.c, View.SCALE_X, 1f, if (dataList.size == 3) firstToThirdScaleValue else firstToSecondScaleValue),
            ObjectAnimator.ofFloat(viewBinding.c, View.SCALE_Y, 1f, if (dataList.size == 3) firstToThirdScaleValue else firstToSecondScaleValue),
            // 第二张移到第一位：放大、位移、透明度、层级
            ObjectAnimator.ofFloat(viewBinding.e, View.SCALE_X, 1f, secondToFirstScaleValue),
            ObjectAnimator.ofFloat(viewBinding.e, View.SCALE_Y, 1f, secondToFirstScaleValue),
            ObjectAnimator.ofFloat(viewBinding.c, View.TRANSLATION_Z, 3f, 1f),
            ObjectAnimator.ofFloat(viewBinding.e, View.TRANSLATION_X, 0f, -toSecondTrans),
            ObjectAnimator.ofFloat(viewBinding.e, View.ALPHA, 0.8f, 1f),
            ObjectAnimator.ofFloat(viewBinding.e, View.TRANSLATION_Z, 2f, 3f),
        )

        viewAnimatorSet.playTogether(animatorList)
        viewAnimatorSet.duration = 400
        // Pauses the front image's own animation for the flip; the second listener restarts it
        // when the flip ends.
        viewAnimatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(p0: Animator) {
            }

            override fun onAnimationEnd(p0: Animator) {
            }

            override fun onAnimationCancel(p0: Animator) {
            }

            override fun onAnimationStart(p0: Animator) {
                viewBinding.b.stop()
            }
        })
        viewAnimatorSet.addListener(object : Animator.AnimatorListener {

            override fun onAnimationRepeat(p0: Animator) {
            }

            // The order matters: positions are reset first, then the data is rotated, because
            // exchangeDrawable's URL fallback reads the rotated list.
            override fun onAnimationEnd(p0: Animator) {
                // 重新设置回位
                initViewState()
                // 数据首位移到末尾
                moveFirstToEnd(dataList)
                try {
                    // 交换图片，保证下一个动画开始时仍然位于第一位。
                    exchangeDrawable()
                } catch (e: IllegalArgumentException) {
                    // 兜底：重新绑定数据
                    bindData()
                    e.printStackTrace()
                }

                viewBinding.b.start()
            }

            override fun onAnimationCancel(p0: Animator) {
            }

            override fun onAnimationStart(p0: Animator) {
            }
        })
        viewAnimatorSet.interpolator = AccelerateDecelerateInterpolator()

        // With two items only the front and second cards move, and the front one lands in the
        // second slot.
        if (dataList.size != 3) return
        // 第三张移到第二位：位移、放大、透明度、层级
        viewAnimatorSet.playTogether(
            ObjectAnimator.ofFloat(viewBinding.g, View.TRANSLATION_X, 0f, -toSecondTrans),
            ObjectAnimator.ofFloat(viewBinding.g, View.SCALE_X, 1f, thirdToSecondScaleValue),
            ObjectAnimator.ofFloat(viewBinding.g, View.SCALE_Y, 1f, thirdToSecondScaleValue),
            ObjectAnimator.ofFloat(viewBinding.g, View.ALPHA, 0.6f, 0.8f),
            ObjectAnimator.ofFloat(viewBinding.g, View.TRANSLATION_Z, 1f, 2f)
        )
    }

    /**
     * Z values 3, 2 and 1 keep the front card on top; alpha 1, 0.8 and 0.6 dim the cards behind
     * it.
     */
    private fun initViewState() {
        // 恢复各卡片的初始状态
        viewBinding.c.scaleX = 1f
        viewBinding.c.scaleY = 1f
        viewBinding.c.alpha = 1f
        viewBinding.c.translationX = 0f
        viewBinding.c.translationZ = 3f

        viewBinding.e.scaleX = 1f
        viewBinding.e.scaleY = 1f
        viewBinding.e.alpha = 0.8f
        viewBinding.e.translationX = 0f
        viewBinding.e.translationZ = 2f

        if (dataList.size != 3) return

        viewBinding.g.scaleX = 1f
        viewBinding.g.scaleY = 1f
        viewBinding.g.translationX = 0f
        viewBinding.g.translationZ = 1f
        viewBinding.g.alpha = 0.6f
    }

    /**
     * Takes the head and appends it, so the old second item becomes the front item; one or zero
     * items are left as they are.
     */
    private fun moveFirstToEnd(dataList: MutableList<TrailerMo>) {
        if (dataList.isEmpty()) return
        if (dataList.size == 1) return
        dataList.add(dataList.removeAt(0))
    }

    /**
     * Hides every frame first, so a shorter or empty list leaves no stale card showing, then shows
     * one frame per item.
     */
    private fun setImageView() {
        imageFlList.forEach {
            it.visibility = View.GONE
        }
        for (i in 0 until imageList.size.coerceAtMost(dataList.size)) {
            imageFlList[i].visibility = View.VISIBLE
            val width = ResHelper.c(R.dimen.movie_poster_width).toInt()
            val height = ResHelper.c(R.dimen.movie_poster_height).toInt()
            imageList[i].setForcedLoadImageSize(width, height)
            val roundingParams = MoImageViewState.RoundingParams()
            roundingParams.j(DisplayUtil.a(4f).toFloat())
            imageList[i].setRadiusClipModel(true)
            imageList[i].setRoundingParams(roundingParams)
        }
        // Only the front image is set to autoplay; the flip listeners stop and start it around
        // each flip.
        viewBinding.b.setAutoPlay(true)
    }

    private fun showNext() {
        viewAnimatorSet.start()
    }

    /**
     * Acts only when the combined state changes, so repeated calls never queue the runnable twice.
     * Turning off removes any pending flip.
     */
    private fun updateRunning() {
        val running = mVisible && mStarted && canStart && mAutoStart
        if (running != mRunning) {
            if (running) {
                postDelayed(mFlipRunnable, mFlipInterval)
            } else {
                removeCallbacks(mFlipRunnable)
            }
            mRunning = running
        }
    }

    /**
     * Visibility is set separately by onWindowVisibilityChanged, so startFlipping here may not
     * start the timer yet.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewBinding.b.start()
        if (mAutoStart) {
            startFlipping()
        }
    }

    /**
     * Also drops a pending showAllPosterLoop run, which updateRunning does not track.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mVisible = false
        viewBinding.b.stop()
        updateRunning()
        removeCallbacks(mAllFlipRunnable)
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        mVisible = visibility == View.VISIBLE
        updateRunning()
    }

    /**
     * Reschedules itself after each flip for as long as mRunning stays true; updateRunning removes
     * it when the state turns off.
     */
    private val mFlipRunnable = object : Runnable {
        override fun run() {
            if (mRunning) {
                showNext()
                postDelayed(this, mFlipInterval)
            }
        }
    }

    /**
     * With three items, currentCard 1 and 2 each trigger a flip, bringing the third poster to the
     * front; at 3 the run does nothing and stops rescheduling.
     */
    private val mAllFlipRunnable = object : Runnable {
        override fun run() {
            if (currentCard < dataList.size) {
                showNext()
                postDelayed(this, mFlipInterval)
                currentCard++
            }
        }
    }

    /**
     * At most three items are kept, one per card. The running state is re-evaluated at once, so
     * a list set while attached and visible starts or stops the timer.
     */
    fun setDataList(list: List<TrailerMo>) {
        dataList.clear()
        // An empty list stops the timer through canStart; the old animator set is kept but is
        // never started.
        if (list.isEmpty()) {
            canStart = false
            setImageView()
            updateRunning()
            return
        } else {
            dataList.addAll(list.take(3))
        }

        setImageView()

        // Must come after dataList is filled, because the animators depend on its size;
        // initViewState then clears any offsets left by a previous list.
        initAnimatorSet()

        initViewState()

        bindData()

        canStart = true
        updateRunning()
    }

    /**
     * Does a single pass of flips apart from the regular timer, and only when visible and data is
     * loaded.
     */
    fun showAllPosterLoop() {
        // 不可见
        if (!mVisible) return
        // 无可播放素材
        if (!canStart) return
        // 从第二张开始依次轮播一遍
        currentCard = 1
        postDelayed(mAllFlipRunnable, mFlipInterval)
    }

    /**
     * Has effect only once the other running conditions also hold.
     */
    fun startFlipping() {
        mStarted = true
        updateRunning()
    }

    fun stopFlipping() {
        mStarted = false
        updateRunning()
    }

}
