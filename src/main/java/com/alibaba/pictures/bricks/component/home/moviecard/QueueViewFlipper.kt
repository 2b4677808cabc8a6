/*
 * Shows up to three trailer posters as a stacked queue and, on a timer, animates the front card to
 * the back while the cards behind it move forward. setDataList keeps the first three items, shows
 * and rounds one frame per item, builds the animator and loads the image URLs. Each animator frame
 * scales, fades, shifts and re-layers the frames by the animated fraction. At the end the frames
 * are reset, the first item moves to the back and the images are rebound, so the next poster now
 * sits in the front slot. Timed flipping runs only while visibility, mStarted, canStart and
 * mAutoStart all hold, and setDataList with a non-empty list must run before any flip because
 * showNext uses the lateinit animator.
 */
package com.alibaba.pictures.bricks.component.home.moviecard

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.bean.TrailerMo
import com.alibaba.pictures.moimage.MoImageView
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import unnamed.ColorResolver
import unnamed.DensityUtil5
import unnamed.RoundingParams

class QueueViewFlipper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    layoutRes: Int = R.layout.tpp_layout_queue_view_flipper
) : FrameLayout(
    context, attrs, defStyleAttr
) {

    /**
     * Multiplies a width to get a height for the vertical offsets; those offsets are lazy, so a
     * change after their first use has no effect.
     */
    var ratio = 1.390625f

    /**
     * CENTER leaves translationY untouched; TOP and BOTTOM shift frames vertically so that edge
     * stays flush while they scale.
     */
    var alignmentType = AlignmentType.CENTER

    /**
     * Corner radius for the image rounding; init overwrites this initializer.
     */
    var radius = 0f

    /**
     * These five values are read once in init from view attributes, falling back to dimension
     * resources.
     */
    private val layoutResId: Int
    private val firstPostWidth: Float
    private val secondPostWidth: Float
    private val thirdPostWidth: Float
    private val spacing: Float

    /**
     * Scale factors that make a frame drawn at one slot's width appear at another's, e.g. first
     * 100 px and third 80 px give 0.8.
     */
    private val firstToThirdScaleValue: Float by lazy { thirdPostWidth / firstPostWidth }
    private val firstToSecondScaleValue: Float by lazy { secondPostWidth / firstPostWidth }
    private val secondToFirstScaleValue: Float by lazy { firstPostWidth / secondPostWidth }
    private val thirdToSecondScaleValue: Float by lazy { secondPostWidth / thirdPostWidth }

    /**
     * Horizontal distance between the front and second slot centers: half the width difference
     * plus one spacing, e.g. (100 - 90) / 2 + 10 = 15.
     */
    private val toSecondTrans: Float by lazy {
        (firstPostWidth - secondPostWidth) / 2 + spacing
    }

    /**
     * Half the height difference between front and second cards, e.g. widths 100 and 90 with ratio
     * 1.5 give (150 - 135) / 2 = 7.5; scaling about the center moves each edge by this much.
     */
    private val toSecondTransY: Float by lazy {
        (firstPostWidth * ratio - secondPostWidth * ratio) / 2
    }

    /**
     * Same as toSecondTrans but to the third slot, so two spacings are added.
     */
    private val toThirdTrans: Float by lazy {
        (firstPostWidth - thirdPostWidth) / 2 + spacing * 2
    }

    private val toThirdTransY: Float by lazy {
        (firstPostWidth * ratio - thirdPostWidth * ratio) / 2
    }

    /**
     * Center distance from the third slot to the second, used to pull the back card forward.
     */
    private val thirdToSecondTrans: Float by lazy {
        (secondPostWidth - thirdPostWidth) / 2 + spacing
    }

    private val thirdToSecondTransY: Float by lazy {
        (secondPostWidth * ratio - thirdPostWidth * ratio) / 2
    }

    /**
     * Delay in milliseconds before each flip, shared by both runnables; init sets it to 3000.
     */
    var mFlipInterval :Long = 0L
        get() = field
        set(value) {
            field = value
        }

    /**
     * Part of the running condition; when true, attaching to a window calls startFlipping.
     */
    var mAutoStart = false
        get() = field
        set(value) {
            field = value
        }

    /**
     * Mirrors whether the window is VISIBLE; cleared on detach.
     */
    private var mVisible = false

    /**
     * Set by startFlipping and cleared by stopFlipping.
     */
    private var mStarted = false

    /**
     * Whether mFlipRunnable is currently scheduled; only updateRunning changes it.
     */
    private var mRunning = false

    /**
     * Holds at most three trailers, rotated one step after every flip animation.
     */
    private val dataList = mutableListOf<TrailerMo>()

    //正在播放的海报
    private val ivMovieImageFirst: MoImageView
    private val ivMovieImageSecond: MoImageView
    private val ivMovieImageThird: MoImageView

    private val ivMovieImageFirstFl: FrameLayout
    private val ivMovieImageSecondFl: FrameLayout
    private val ivMovieImageThirdFl: FrameLayout

    /**
     * Index i shows dataList[i] after each bindData.
     */
    val imageList: List<MoImageView>

    private val imageFlList: List<FrameLayout>

    /**
     * Reset to true before each bind and cleared for every slot that is given a URL.
     */
    private var isFirstResReadyFlag: Boolean

    private var isSecondResReadyFlag: Boolean

    private var isThirdResReadyFlag: Boolean

    // 假的卡片
    var isNeedFakeCard = false

    /**
     * True only when the last non-empty setDataList list had more than one item.
     */
    var canStart = false

    /**
     * Number of flips done by mAllFlipRunnable in its current pass.
     */
    private var currentCard = 0

    private lateinit var valueAnimator: ValueAnimator

    /**
     * Flips and reschedules itself while mRunning holds; updateRunning removes it when the
     * condition drops.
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
     * Makes one pass through the list: starting at 1 with three items it flips at 1 and 2, then
     * finds 3 < 3 false and stops; with two items it flips once.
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

    init {
        radius = DensityUtil5.dpToPx(context, 3.2f).toFloat()
        // The typed array is recycled in finally even if reading an attribute throws.
        context.obtainStyledAttributes(attrs, R.styleable.QueueViewFlipper, defStyleAttr, 0)
            .apply {
                try {
                    layoutResId = getResourceId(
                        R.styleable.QueueViewFlipper_customLayout,
                        layoutRes
                    )
                    firstPostWidth = getDimension(
                        R.styleable.QueueViewFlipper_first_size,
                        ColorResolver.getDimension(R.dimen.movie_poster_width)
                    )
                    secondPostWidth = getDimension(
                        R.styleable.QueueViewFlipper_second_size,
                        ColorResolver.getDimension(R.dimen.home_page_movie_poster_width_second)
                    )
                    thirdPostWidth = getDimension(
                        R.styleable.QueueViewFlipper_third_size,
                        ColorResolver.getDimension(R.dimen.home_page_movie_poster_width_third)
                    )
                    spacing = getDimension(
                        R.styleable.QueueViewFlipper_spacing,
                        ColorResolver.getDimension(R.dimen.home_page_movie_poster_spacing)
                    )

                } finally {
                    recycle()
                }
            }

        // Must precede the findViewById calls; the inflated layout has to contain all six ids
        // looked up below.
        LayoutInflater.from(context).inflate(layoutResId, this, true)

        mFlipInterval = 3000
        mAutoStart = true

        ivMovieImageFirst = findViewById(R.id.iv_movie_image_first)
        ivMovieImageSecond = findViewById(R.id.iv_movie_image_second)
        ivMovieImageThird = findViewById(R.id.iv_movie_image_third)

        ivMovieImageFirstFl = findViewById(R.id.iv_movie_image_first_fl)
        ivMovieImageSecondFl = findViewById(R.id.iv_movie_image_second_fl)
        ivMovieImageThirdFl = findViewById(R.id.iv_movie_image_third_fl)

        imageList = listOf(ivMovieImageFirst, ivMovieImageSecond, ivMovieImageThird)
        imageFlList = listOf(ivMovieImageFirstFl, ivMovieImageSecondFl, ivMovieImageThirdFl)

        // No slot has a pending load before any data is set.
        isFirstResReadyFlag = true
        isSecondResReadyFlag = true
        isThirdResReadyFlag = true
    }

    /**
     * Loads URLs by slot index for min(3, list size) slots; slots beyond the data keep whatever
     * image they had.
     */
    private fun bindData() {
        isFirstResReadyFlag = true
        isSecondResReadyFlag = true
        isThirdResReadyFlag = true
        // Two items give size 2, so only the first two slots receive a URL.
        val size = Math.min(imageList.size, dataList.size)
        for (i in 0 until size) {
            when (i) {
                0 -> {
                    isFirstResReadyFlag = false
                    ivMovieImageFirst.setUrl(dataList[i].imageUrl)
                }
                1 -> {
                    isSecondResReadyFlag = false
                    ivMovieImageSecond.setUrl(dataList[i].imageUrl)
                }
                2 -> {
                    isThirdResReadyFlag = false
                    ivMovieImageThird.setUrl(dataList[i].imageUrl)
                }
            }
        }
    }

    /**
     * Builds a new 400 ms animator on every setDataList call, replacing the reference used by
     * showNext.
     */
    private fun initAnimatorSet() {
        valueAnimator = ValueAnimator.ofFloat(0F, 1F).apply {
            duration = 400
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { updateCardFrame(this@QueueViewFlipper, it) }
            addListener(object : Animator.AnimatorListener {

                override fun onAnimationRepeat(animation: Animator) {}

                // Order matters: resetting transforms returns frames to their rest slots, rotating
                // [A, B, C] gives [B, C, A], and rebinding then puts B in the front frame, so
                // nothing visibly jumps.
                override fun onAnimationEnd(animation: Animator) {
                    initViewState()
                    moveFirstToEnd(dataList)
                    bindData()
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationStart(animation: Animator) {}
            })
        }
    }

    /**
     * Rest state: front z 3 alpha 1, second z 2 alpha 0.8, and third z 1 alpha 0.6 only when three
     * items exist.
     */
    private fun initViewState() {
        ivMovieImageFirstFl.let {
            it.scaleX = 1f
            it.scaleY = 1f
            it.alpha = 1f
            it.translationX = 0f
            it.translationY = 0f
            it.translationZ = 3f
        }

        ivMovieImageSecondFl.let {
            it.scaleX = 1f
            it.scaleY = 1f
            it.alpha = 0.8f
            it.translationX = 0f
            it.translationY = 0f
            it.translationZ = 2f
        }

        if (dataList.size == 3) {
            ivMovieImageThirdFl.let {
                it.scaleX = 1f
                it.scaleY = 1f
                it.translationX = 0f
                it.translationY = 0f
                it.translationZ = 1f
                it.alpha = 0.6f
            }
        }
    }

    /**
     * Lists of zero or one item are left unchanged.
     */
    private fun moveFirstToEnd(trailers: MutableList<TrailerMo>) {
        if (trailers.isNullOrEmpty() || trailers.size == 1) {
            return
        }
        // removeAt returns the first element, which add appends at the end.
        trailers.add(trailers.removeAt(0))
    }

    /**
     * Hides every frame unless isNeedFakeCard is set, then shows one frame per item and applies
     * load size and rounded corners.
     */
    private fun setImageView() {
        if (!isNeedFakeCard) {
            imageFlList.forEach { it.visibility = GONE }
        }

        val size = Math.min(imageList.size, dataList.size)
        for (i in 0 until size) {
            imageFlList[i].visibility = VISIBLE
            imageList[i].let {
                it.setForcedLoadImageSize(
                    ColorResolver.getDimension(R.dimen.movie_poster_width).toInt(),
                    ColorResolver.getDimension(R.dimen.movie_poster_height).toInt()
                )
                val roundingParams = RoundingParams.RoundingParamsBuilder().apply {
                    setCornerRadius(radius)
                    setBorderWidth(DensityUtil5.dpToPx(context, 0.4f).toFloat())
                    setBorderColor(ColorResolver.getColor(R.color.color_bricks_primary_80_white))
                }
                imageList[i].setRadiusClipModel(true)
                it.setRoundingParams(roundingParams)
            }
        }
    }

    /**
     * Requires initAnimatorSet to have run, which only a non-empty setDataList does.
     */
    private fun showNext() {
        valueAnimator.start()
    }

    /**
     * Acts only on a change, so repeated calls never post the runnable twice; the first flip comes
     * one interval after running turns true.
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
     * Starting here still flips nothing until the window is visible and canStart holds.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (mAutoStart) {
            startFlipping()
        }
    }

    /**
     * Stops the timed loop and any pass of showAllPosterLoop.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mVisible = false
        updateRunning()
        removeCallbacks(mAllFlipRunnable)
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        mVisible = visibility == View.VISIBLE
        updateRunning()
    }

    /**
     * An empty list clears the data and stops flipping without touching views or the animator.
     */
    fun setDataList(list: List<TrailerMo>) {
        dataList.clear()
        if (list.isEmpty()) {
            canStart = false
            updateRunning()
            return
        }
        dataList.addAll(list.take(3))

        setImageView()
        initAnimatorSet()
        initViewState()
        bindData()

        // Uses the original list size, so one item gives false and no flipping.
        canStart = list.size > 1
        updateRunning()
    }

    /**
     * Runs only when visible with more than one item; it does not check mRunning, so it can
     * overlap the timed loop.
     */
    fun showAllPosterLoop() {
        if (mVisible && canStart) {
            currentCard = 1
            postDelayed(mAllFlipRunnable, mFlipInterval)
        }
    }

    fun startFlipping() {
        mStarted = true
        updateRunning()
    }

    fun stopFlipping() {
        mStarted = false
        updateRunning()
    }

    companion object {
        @JvmStatic
        fun updateCardFrame(flipper: QueueViewFlipper, animation: ValueAnimator) {
            val process = animation.animatedFraction
            with(flipper.ivMovieImageFirstFl) {
                // With three items the front card travels to the third slot; with two it swaps
                // into the second.
                translationX = (if (flipper.dataList.size != 3) flipper.toSecondTrans else flipper.toThirdTrans) * process
                // Fades to the target slot's rest alpha: 1 to 0.8 with two items, 1 to 0.6 with
                // three.
                alpha = 1f - (if (flipper.dataList.size != 3) 0.2f else 0.4f) * process
                // Interpolates from 1 to the target scale, e.g. factor 0.8 at fraction 0.5 gives 1
                // - 0.2 × 0.5 = 0.9.
                val scaleValue = 1f - (1f - (if (flipper.dataList.size != 3) flipper.firstToSecondScaleValue else flipper.firstToThirdScaleValue)) * process
                scaleX = scaleValue
                scaleY = scaleValue
                // Drops from z 3 to z 1, so by the end it draws behind the advancing cards.
                translationZ = 3f - process * 2
                when (flipper.alignmentType) {
                    AlignmentType.CENTER -> {
                    }
                    AlignmentType.TOP -> {
                        // Moving up by half the height loss keeps the top edge flush while the
                        // frame shrinks about its center.
                        translationY =
                            -process * (if (flipper.dataList.size != 3) flipper.toSecondTransY else flipper.toThirdTransY)
                    }
                    AlignmentType.BOTTOM -> {
                        translationY =
                            process * (if (flipper.dataList.size != 3) flipper.toSecondTransY else flipper.toThirdTransY)
                    }
                }
            }
            // The second card moves left into the front slot, grows to front size, and rises to
            // alpha 1 and z 3.
            with(flipper.ivMovieImageSecondFl) {
                translationX = -process * flipper.toSecondTrans
                alpha = 0.8f + process * 0.2f
                val scaleValue = 1f - (1f - flipper.secondToFirstScaleValue) * process
                scaleX = scaleValue
                scaleY = scaleValue
                translationZ = 2f + process
                when (flipper.alignmentType) {
                    AlignmentType.CENTER -> {
                    }
                    AlignmentType.TOP -> {
                        translationY = process * flipper.toSecondTransY
                    }
                    AlignmentType.BOTTOM -> {
                        translationY = -process * flipper.toSecondTransY
                    }
                }
            }
            // With three items the back card advances to the second slot's position, scale, alpha
            // 0.8 and z 2.
            if (flipper.dataList.size == 3) {
                with(flipper.ivMovieImageThirdFl) {
                    translationX = -process * flipper.thirdToSecondTrans
                    val scaleValue = 1f - (1f - flipper.thirdToSecondScaleValue) * process
                    scaleX = scaleValue
                    scaleY = scaleValue
                    alpha = 0.6f + process * 0.2f
                    translationZ = 1f + process
                    when (flipper.alignmentType) {
                        AlignmentType.CENTER -> {
                        }
                        AlignmentType.TOP -> {
                            translationY = process * flipper.thirdToSecondTransY
                        }
                        AlignmentType.BOTTOM -> {
                            translationY = -process * flipper.thirdToSecondTransY
                        }
                    }
                }
            }
        }
    }
}
