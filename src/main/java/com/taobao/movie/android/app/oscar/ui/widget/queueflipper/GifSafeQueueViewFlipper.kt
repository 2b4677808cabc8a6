/*
 * A FrameLayout that shows up to three stacked poster images and, on a timer, animates the front
 * poster to the back while the others move one slot forward, rotating its data list to match.
 * setDataList copies the items, configures the image views, builds one AnimatorSet, resets the
 * views to their slots and binds URLs; updateRunning then decides whether a coroutine on the
 * host's lifecycleScope should call showNext at each interval. At the end of each animation the
 * views snap back to their slots, the list is rotated, and the images either swap their loaded
 * drawables or reload URLs, depending on readiness flags that the load listeners set. The display
 * mode (two or three layers) changes offsets, scale ratios, alpha and the third poster's layout.
 * Flipping runs only while the view is visible, started, holding data and mAutoStart is true.
 */
package com.taobao.movie.android.app.oscar.ui.widget.queueflipper

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.alibaba.pictures.bricks.bean.TrailerMo
import com.taobao.movie.android.bricks.R
import com.taobao.movie.android.commonui.widget.TppAnimImageView
import com.taobao.movie.android.commonui.widget.aniview.IAniViewContainer
import com.youku.arch.v3.view.preload.ViewContext

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import unnamed.DensityUtil
import unnamed.DisplayHelper
import unnamed.ImageLoadHelper
import unnamed.ResourceUtils
import unnamed.RoundingParams

/**
 * layoutRes is used only when the styled attribute customLayout is absent.
 */
class GifSafeQueueViewFlipper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    layoutRes: Int = R.layout.tpp_layout_queue_view_flipper,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val layoutResId: Int
    private val firstPostWidth: Float
    private val secondPostWidth: Float
    private val thirdPostWidth: Float
    private val cornerSize: Float

    init {
        // Each dimension falls back to a dimen resource when the XML attribute is not set.
        val array = context.obtainStyledAttributes(attrs, R.styleable.GifSafeQueueViewFlipper, defStyleAttr, 0)
        try {
            layoutResId = array.getResourceId(R.styleable.GifSafeQueueViewFlipper_customLayout, layoutRes)
            firstPostWidth = array.getDimension(R.styleable.GifSafeQueueViewFlipper_firstPostWidth, ResourceUtils.getDimension(R.dimen.home_page_movie_poster_width_tpp))
            secondPostWidth = array.getDimension(R.styleable.GifSafeQueueViewFlipper_secondPostWidth, ResourceUtils.getDimension(R.dimen.home_page_movie_poster_width_second_tpp))
            thirdPostWidth = array.getDimension(R.styleable.GifSafeQueueViewFlipper_thirdPostWidth, ResourceUtils.getDimension(R.dimen.home_page_movie_poster_width_third_tpp))
            cornerSize = array.getDimension(R.styleable.GifSafeQueueViewFlipper_flipperCornerSize, ResourceUtils.getDimension(R.dimen.home_page_movie_poster_corner_tpp))
        } finally {
            // Recycling in finally returns the TypedArray even if a read throws.
            array.recycle()
        }
        // The view is inflated into this container here, before the property initializers below
        // run, because Kotlin runs initializers and init blocks in textual order; the findViewById
        // calls depend on that order.
        LayoutInflater.from(context).inflate(layoutResId, this, true)
    }

    /**
     * Set only by setDataList; it is one of the four conditions that updateRunning combines.
     */
    var canStart = false
    private var mVisible = false
    /**
     * Read by the flip coroutine's loop condition and written under the updateRunning lock.
     */
    @Volatile
    private var mRunning = false
    private var mStarted = false
    val ivMovieImageFirst: TppAnimImageView? = findViewById(R.id.iv_movie_image_first)
    val ivMovieImageSecond: TppAnimImageView? = findViewById(R.id.iv_movie_image_second)
    val ivMovieImageThird: TppAnimImageView? = findViewById(R.id.iv_movie_image_third)

    val ivMovieImageFirstFl: ViewGroup? = findViewById(R.id.iv_movie_image_first_fl)
    val ivMovieImageSecondFl: ViewGroup? = findViewById(R.id.iv_movie_image_second_fl)
    val ivMovieImageThirdFl: ViewGroup? = findViewById(R.id.iv_movie_image_third_fl)

    val ivMovieImageFirstMask: View? = findViewById(R.id.overlay_home_movie_trailer_first_item)
    val ivMovieImageSecondMask: View? = findViewById(R.id.overlay_home_movie_trailer_second_item)
    val ivMovieImageThirdMask: View? = findViewById(R.id.overlay_home_movie_trailer_third_item)


    /**
     * Because this is lazy, the value is fixed by the display mode at first use, so setDisplayMode
     * must be called before the first setDataList. Example: first 100 px, second 80 px, 5 dp = 10
     * px gives (100 - 80) / 2 + 10 = 20 px.
     */
    private val toSecondTrans by lazy {
        if (isTwoLayerMode()) {
            (firstPostWidth - secondPostWidth) / 2 + DensityUtil.dp2px(3f)
        } else {
            (firstPostWidth - secondPostWidth) / 2 + DensityUtil.dp2px(5f)
        }
    }
    /**
     * In three-layer mode the front poster travels to the third slot: (first - third) / 2 + 10 dp.
     */
    private val toThirdTrans by lazy {
        if (isTwoLayerMode()) {
            (firstPostWidth - secondPostWidth) / 2 + DensityUtil.dp2px(3f)
        } else {
            (firstPostWidth - thirdPostWidth) / 2 + DensityUtil.dp2px(10f)
        }
    }

    /**
     * Example: first 100 px and second 80 px give firstToSecond 0.8 and secondToFirst 1.25, so a
     * grown second poster matches the front size.
     */
    private val secondToFirstScaleValue by lazy { firstPostWidth / secondPostWidth }
    private val firstToSecondScaleValue by lazy { secondPostWidth / firstPostWidth }
    private val firstToThirdScaleValue by lazy {
        if (isTwoLayerMode()) {
            secondPostWidth / firstPostWidth
        } else {
            thirdPostWidth / firstPostWidth
        }
    }
    /**
     * In two-layer mode applyThirdLayerLayout already sizes the third container like the second,
     * so no scaling is needed.
     */
    private val thirdToSecondScaleValue by lazy {
        if (isTwoLayerMode()) {
            1f
        } else {
            secondPostWidth / thirdPostWidth
        }
    }
    /**
     * Milliseconds between flips; the first flip also waits this long.
     */
    private var mFlipInterval: Long = 4000
    private var flipJob: Job? = null
    var mAutoStart = true

    @DisplayMode
    private var displayMode: Int = DISPLAY_LAYER_THREE


    /**
     * Assigned only by initAnimatorSet; showNext is reached only after canStart becomes true,
     * which happens after that assignment.
     */
    private lateinit var viewAnimatorSet: AnimatorSet

    private val dataList = mutableListOf<TrailerMo>()

    val imageList = listOf(ivMovieImageFirst, ivMovieImageSecond, ivMovieImageThird)
    private val imageFlList = listOf(ivMovieImageFirstFl, ivMovieImageSecondFl, ivMovieImageThirdFl)
    /**
     * A flag is true when its slot has no pending image load; bindData clears it and the load
     * listener sets it again.
     */
    private var isFirstResReadyFlag = true
    private var isSecondResReadyFlag = true
    private var isThirdResReadyFlag = true

    private val defaultBorderColor by lazy { ResourceUtils.parseColor("#1A000000") }
    private val bgPadding by lazy { DensityUtil.dp2px(0.5f).toInt() }
    /**
     * Bordered background for the front container in two-layer mode; the stroke width matches the
     * padding that setImageView applies.
     */
    private val posterBg by lazy {
        GradientDrawable().apply {
            setStroke(bgPadding, defaultBorderColor)
            setColor(ResourceUtils.getColor(R.color.color_tpp_primary_bg))
            cornerRadius = cornerSize
        }
    }

    /**
     * Same as posterBg, but the corner radius is scaled by the first-to-second ratio to match the
     * smaller back posters.
     */
    private val secondPosterBg by lazy {
        GradientDrawable().apply {
            setStroke(bgPadding, defaultBorderColor)
            setColor(ResourceUtils.getColor(R.color.color_tpp_primary_bg))
            cornerRadius = cornerSize * firstToSecondScaleValue
        }
    }

    /**
     * In two-layer mode both back posters share DISPLAY_LAYER_TWO_ALPHA.
     */
    private fun secondAlpha() = if (isTwoLayerMode()) DISPLAY_LAYER_TWO_ALPHA else 0.8f

    private fun thirdAlpha() = if (isTwoLayerMode()) DISPLAY_LAYER_TWO_ALPHA else 0.6f

    /**
     * An empty list clears the data and blocks flipping. Otherwise only the first three items are
     * kept. The running state is re-evaluated at once, so a list set while attached and visible
     * starts or stops flipping.
     */
    fun setDataList(list: List<TrailerMo>) {
        // Clearing first means an empty list leaves no stale items behind.
        this.dataList.clear()
        if (list.isEmpty()) {
            canStart = false
            updateRunning()
            return
        }
        this.dataList.addAll(list.take(DISPLAY_LAYER_THREE))
        // setImageView installs the load listeners before bindData calls setUrl, so every load
        // callback clears its readiness flag; initAnimatorSet and initViewState read
        // dataList.size, so the list must be filled first.
        setImageView()
        initAnimatorSet()
        initViewState()
        bindData()
        canStart = true
        updateRunning()
    }

    private fun isTwoLayerMode() = displayMode == DISPLAY_LAYER_TWO

    /**
     * Only the layout is changed here; the animator set and lazy offsets are not rebuilt until the
     * next setDataList.
     */
    fun setDisplayMode(@DisplayMode displayMode: Int) {
        this.displayMode = displayMode
        applyThirdLayerLayout()
    }

    /**
     * Returns without changes if either container's params are not RelativeLayout params. In
     * two-layer mode the third poster takes the second's size and aligns its end with the front
     * poster, so both back posters sit behind it at -3 dp; otherwise it aligns with the second
     * poster at -5 dp.
     */
    private fun applyThirdLayerLayout() {
        val thirdParams = (ivMovieImageThirdFl?.layoutParams as? RelativeLayout.LayoutParams) ?: return
        val secondParams = (ivMovieImageSecondFl?.layoutParams as? RelativeLayout.LayoutParams) ?: return
        if (isTwoLayerMode()) {
            thirdParams.width = secondPostWidth.toInt()
            thirdParams.height = ResourceUtils.getDimension(R.dimen.home_page_movie_poster_height_second_tpp).toInt()
            thirdParams.removeRule(RelativeLayout.ALIGN_END)
            thirdParams.addRule(RelativeLayout.ALIGN_END, R.id.iv_movie_image_first_fl)
            thirdParams.setMarginEnd(-DensityUtil.dp2px(3f).toInt())
            secondParams.setMarginEnd(-DensityUtil.dp2px(3f).toInt())
            ivMovieImageThirdFl?.alpha = DISPLAY_LAYER_TWO_ALPHA
            ivMovieImageSecondFl?.alpha = DISPLAY_LAYER_TWO_ALPHA
        } else {
            thirdParams.width = thirdPostWidth.toInt()
            thirdParams.height = ResourceUtils.getDimension(R.dimen.home_page_movie_poster_height_third_tpp).toInt()
            thirdParams.removeRule(RelativeLayout.ALIGN_END)
            thirdParams.addRule(RelativeLayout.ALIGN_END, R.id.iv_movie_image_second_fl)
            thirdParams.setMarginEnd(-DensityUtil.dp2px(5f).toInt())
            secondParams.setMarginEnd(-DensityUtil.dp2px(5f).toInt())
            ivMovieImageSecondFl?.alpha = 0.8f
            ivMovieImageThirdFl?.alpha = 0.6f
        }
        // Reassigning layoutParams makes the changed rules and margins take effect in the next
        // layout pass.
        ivMovieImageThirdFl?.layoutParams = thirdParams
        ivMovieImageSecondFl?.layoutParams = secondParams
    }

    /**
     * Slots without data keep their flags true. Example: with two items only the third flag stays
     * true, so swapping depends on the first two loads alone.
     */
    private fun bindData() {
        isFirstResReadyFlag = true
        isSecondResReadyFlag = true
        isThirdResReadyFlag = true
        val min = Math.min(imageList.size, dataList.size)
        for (i in 0 until min) {
            if (i == 0) {
                isFirstResReadyFlag = false
                ivMovieImageFirst?.setUrl(dataList[i].imageUrl)
            } else if (i == 1) {
                isSecondResReadyFlag = false
                ivMovieImageSecond?.setUrl(dataList[i].imageUrl)
            } else if (i == 2) {
                isThirdResReadyFlag = false
                ivMovieImageThird?.setUrl(dataList[i].imageUrl)
            }
        }
    }

    /**
     * A slot that holds no Drawable falls back to loading the URL of dataList[i], which has
     * already been rotated by then.
     */
    private fun ensureDrawableData(drawable: Any?, i: Int) {
        if (drawable is Drawable) {
            imageList[i]?.setImageDrawable(drawable)
        } else {
            imageList[i]?.setUrl(dataList[i].imageUrl)
        }
    }

    /**
     * 随数据轮转交换已加载的图片，没有图片的重新设置url
     */
    private fun exchangeDrawable() {
        // Trace for three items: [A,B,C] becomes [B,C,A], so view 0 receives b, view 1 receives c
        // and view 2 receives a; each poster keeps its bitmap while it changes slots. With two
        // items, [A,B] becomes [B,A] and the two drawables trade places.
        val min = Math.min(imageList.size, dataList.size)
        if (min == DISPLAY_LAYER_TWO) {
            val (a, b) = imageList.map { it?.getDrawable() }
            ensureDrawableData(a, 1)
            ensureDrawableData(b, 0)
        } else if (min == DISPLAY_LAYER_THREE) {
            val (a, b, c) = imageList.map { it?.getDrawable() }
            ensureDrawableData(a, 2)
            ensureDrawableData(c, 1)
            ensureDrawableData(b, 0)
        }
    }


    /**
     * 初始化AnimationSets
     * 1、海报尺寸调整的
     * 位移动画 [first]
     * 透明度动画 [first]
     * xScale [first]
     * yScale [first]
     * <p>
     * 2、层级变更的
     * translationZ   [first] [second] [third]
     * <p>
     * 3、
     * 位移动画 [second]
     * 缩放动画 [second]  xScale  yScale
     * 透明度动画 [second]
     * <p>
     * 4、
     * translationZ   [first] [second] [third]
     */
    private fun initAnimatorSet() {
        // The front poster moves right, shrinks, fades and drops from z 3 to z 1. The second
        // poster moves left, grows to the front size, becomes opaque and rises from z 2 to z 3.
        val innerViewAnimatorSet = AnimatorSet()
        innerViewAnimatorSet.playTogether(
            // first
            ObjectAnimator.ofFloat(
                ivMovieImageFirstFl,
                View.TRANSLATION_X,
                0f,
                if (dataList.size != DISPLAY_LAYER_THREE) toSecondTrans else toThirdTrans
            ),
            // first
            ObjectAnimator.ofFloat(
                ivMovieImageFirstFl, View.ALPHA,
                1f, if (isTwoLayerMode()) DISPLAY_LAYER_TWO_ALPHA else if (dataList.size != DISPLAY_LAYER_THREE) 0.8f else 0.6f
            ),
            // first
            ObjectAnimator.ofFloat(
                ivMovieImageFirstFl,
                View.SCALE_X, 1f,
                if (dataList.size != DISPLAY_LAYER_THREE) firstToSecondScaleValue else firstToThirdScaleValue
            ),
            // first
            ObjectAnimator.ofFloat(
                ivMovieImageFirstFl, View.SCALE_Y, 1f,
                if (dataList.size != DISPLAY_LAYER_THREE) firstToSecondScaleValue else firstToThirdScaleValue
            ),
            // second
            ObjectAnimator.ofFloat(
                ivMovieImageSecondFl,
                View.SCALE_X, 1f, secondToFirstScaleValue
            ),
            // second
            ObjectAnimator.ofFloat(
                ivMovieImageSecondFl,
                View.SCALE_Y, 1f, secondToFirstScaleValue
            ),
            // level
            ObjectAnimator.ofFloat(
                ivMovieImageFirstFl,
                View.TRANSLATION_Z, 3f, 1f
            ),
            ObjectAnimator.ofFloat(
                ivMovieImageSecondFl, View.TRANSLATION_X,
                0f, -toSecondTrans
            ),
            ObjectAnimator.ofFloat(ivMovieImageSecondFl, View.ALPHA, secondAlpha(), 1f),
            ObjectAnimator.ofFloat(ivMovieImageSecondFl, View.TRANSLATION_Z, 2f, 3f)
        )
        // 400 ms, well inside the default 4000 ms flip interval.
        innerViewAnimatorSet.duration = 400

        innerViewAnimatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            // The front image's animation is stopped during the transition and restarted in the
            // second listener's onAnimationEnd.
            override fun onAnimationStart(animator: Animator) {
                ivMovieImageFirst?.stop()
            }
        })

        innerViewAnimatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {
            }

            // The transforms are reset first so the containers return to their slots. The data and
            // images are then shifted one slot, so the result looks like where the animation left
            // off.
            override fun onAnimationEnd(animator: Animator) {
                initViewState()
                moveFirstToEnd(dataList)
                // Drawables are swapped only when every bound load has finished; otherwise all
                // URLs are rebound. An IllegalArgumentException thrown during the swap also falls
                // back to rebinding.
                if (isFirstResReadyFlag && isSecondResReadyFlag && isThirdResReadyFlag) {
                    try {
                        exchangeDrawable()
                    } catch (e: IllegalArgumentException) {
                        bindData()
                        e.printStackTrace()
                    }
                } else {
                    bindData()
                }
                ivMovieImageFirst?.start()
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationStart(animator: Animator) {
            }
        })
        innerViewAnimatorSet.interpolator = AccelerateDecelerateInterpolator()
        viewAnimatorSet = innerViewAnimatorSet

        // 判断是否有第三个图片展示
        if (dataList.size != DISPLAY_LAYER_THREE) return

        // Adding the third poster's animators to the same set makes them start with it and take
        // its 400 ms duration and interpolator.
        viewAnimatorSet.playTogether(
            ObjectAnimator.ofFloat(ivMovieImageThirdFl, View.TRANSLATION_X, 0f, -toSecondTrans),
            ObjectAnimator.ofFloat(ivMovieImageThirdFl, View.SCALE_X, 1f, thirdToSecondScaleValue),
            ObjectAnimator.ofFloat(ivMovieImageThirdFl, View.SCALE_Y, 1f, thirdToSecondScaleValue),
            ObjectAnimator.ofFloat(
                ivMovieImageThirdFl, View.ALPHA,
                thirdAlpha(), secondAlpha()
            ),
            ObjectAnimator.ofFloat(ivMovieImageThirdFl, View.TRANSLATION_Z, 1f, 2f)
        )

    }

    /**
     * Example: [A,B,C] becomes [B,C,A]; an empty or single-item list is left unchanged.
     */
    private fun moveFirstToEnd(list: MutableList<TrailerMo>) {
        if (list.isEmpty() || list.size == 1) {
            return
        }
        list.apply {
            add(removeAt(0))
        }
    }

    /**
     * These values are the start values of the animators, so each flip begins from the same slot
     * layout.
     */
    private fun initViewState() {// 复原initViewState状态
        ivMovieImageFirstFl?.scaleX = 1f
        ivMovieImageFirstFl?.scaleY = 1f
        ivMovieImageFirstFl?.alpha = 1f

        ivMovieImageFirstFl?.translationX = 0f
        ivMovieImageFirstFl?.translationZ = 3f

        ivMovieImageSecondFl?.scaleX = 1f
        ivMovieImageSecondFl?.scaleY = 1f
        ivMovieImageSecondFl?.alpha = secondAlpha()
        ivMovieImageSecondFl?.translationX = 0f
        ivMovieImageSecondFl?.translationZ = 2f

        if (dataList.size != DISPLAY_LAYER_THREE) return
        ivMovieImageThirdFl?.scaleX = 1f
        ivMovieImageThirdFl?.scaleY = 1f
        ivMovieImageThirdFl?.translationX = 0f
        ivMovieImageThirdFl?.translationZ = 1f
        ivMovieImageThirdFl?.alpha = thirdAlpha()
    }

    private fun secondTransX() {
        if (isTwoLayerMode()) {
            imageList[1]?.translationX = DisplayHelper.dpToPx(3f)
        } else {
            imageList[1]?.translationX = DisplayHelper.dpToPx(5f)
        }
    }

    /**
     * All containers are hidden first, so only slots that have data become visible again in the
     * loop below.
     */
    private fun setImageView() {
        imageFlList.forEach { it?.visibility = View.GONE }
        if (isTwoLayerMode()) {
            ivMovieImageFirstFl?.setPadding(bgPadding, bgPadding, bgPadding, bgPadding)
            ivMovieImageFirstFl?.background = posterBg
            ivMovieImageSecondFl?.setPadding(bgPadding, bgPadding, bgPadding, bgPadding)
            ivMovieImageSecondFl?.background = secondPosterBg
            ivMovieImageThirdFl?.setPadding(bgPadding, bgPadding, bgPadding, bgPadding)
            ivMovieImageThirdFl?.background = secondPosterBg
        }
        // The listeners mark a slot ready on failure as well as on success, so one failed load
        // does not block drawable swapping.
        ivMovieImageFirst?.setloadListener(object : IAniViewContainer.IAniViewLoadListener {
            override fun onAniViewLoadFail(s: String?, container: IAniViewContainer?) {
                isFirstResReadyFlag = true
            }

            override fun onAniViewLoadedSucess(s: String?, container: IAniViewContainer?) {
                isFirstResReadyFlag = true
            }
        })
        ivMovieImageSecond?.setloadListener(object : IAniViewContainer.IAniViewLoadListener {
            override fun onAniViewLoadFail(s: String?, container: IAniViewContainer?) {
                isSecondResReadyFlag = true
            }

            override fun onAniViewLoadedSucess(s: String?, container: IAniViewContainer?) {
                isSecondResReadyFlag = true
            }
        })
        ivMovieImageThird?.setloadListener(object : IAniViewContainer.IAniViewLoadListener {
            override fun onAniViewLoadFail(s: String?, container: IAniViewContainer?) {
                isThirdResReadyFlag = true
            }

            override fun onAniViewLoadedSucess(s: String?, container: IAniViewContainer?) {
                isThirdResReadyFlag = true
            }
        })
        val min = Math.min(imageList.size, dataList.size)
        for (i in 0 until min) {
            imageFlList[i]?.visibility = View.VISIBLE
            // The small-image mode forces 70 x 93 dp; otherwise the front width and the standard
            // poster height are used for every slot.
            if (ImageLoadHelper.useSmallImageSize()) {
                imageList[i]?.setForcedLoadImageSize(DisplayHelper.dpToPxInt(70f), DisplayHelper.dpToPxInt(93f))
            } else {
                imageList[i]?.setForcedLoadImageSize(firstPostWidth.toInt(), ResourceUtils.getDimension(R.dimen.movie_poster_height).toInt())
            }
            imageList[i]?.setLoadOriginImage(false, true)
            imageList[i]?.let { view ->
                val roundingParams = RoundingParams.RoundingParamsBuilder()
                // Each slot's corner radius is scaled by that slot's size ratio; in two-layer mode
                // the third slot uses the second slot's ratio.
                if (i == 0) {
                    roundingParams.setCornerRadius(cornerSize)
                } else if (i == 1) {
                    roundingParams.setCornerRadius(cornerSize * firstToSecondScaleValue)
                } else if (i == 2) {
                    roundingParams.setCornerRadius(cornerSize * if (isTwoLayerMode()) firstToSecondScaleValue else firstToThirdScaleValue)
                }
                imageList[i]?.setRadiusClipModel(true)
                view.setRoundingParams(roundingParams)
            }
        }
        // Only the front image auto-plays; the other slots never get this call here.
        ivMovieImageFirst?.setAutoPlay(true)
    }

    private fun showNext() {
        viewAnimatorSet.start()
    }

    /**
     * The job is touched only when the combined state changes. The previous job is cancelled
     * before any new launch, so at most one flip loop exists. The scope comes from the
     * ViewContext's current context when that is a LifecycleOwner, otherwise from the context
     * itself; if neither is a LifecycleOwner, flipJob stays null and no flips occur.
     */
    @Synchronized
    private fun updateRunning() {
        val running = mVisible && mStarted && canStart && mAutoStart
        if (running != mRunning) {
            mRunning = running
            flipJob?.cancel()
            flipJob = null
            if (running) {
                val owner = ((context as? ViewContext)?.currentContext as? LifecycleOwner)
                    ?: (context as? LifecycleOwner)
                flipJob = owner?.lifecycleScope?.launch(Dispatchers.Main) {
                    // The loop re-checks mRunning and coroutine activity after every delay, so
                    // cancelling the job or clearing mRunning ends it before the next showNext.
                    delay(mFlipInterval)
                    while (mRunning && isActive) {
                        showNext()
                        delay(mFlipInterval)
                    }
                }
            }
        }
    }

    /**
     * mVisible is set separately by onWindowVisibilityChanged; startFlipping alone only marks the
     * flipper as started.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        ivMovieImageFirst?.start()
        if (mAutoStart) {
            startFlipping()
        }
    }

    /**
     * Clearing mVisible makes updateRunning cancel the flip job when the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mVisible = false
        ivMovieImageFirst?.stop()
        updateRunning()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        mVisible = visibility == View.VISIBLE
        updateRunning()
    }

    fun startFlipping() {
        mStarted = true
        updateRunning()
    }

    fun stopFlipping() {
        mStarted = false
        updateRunning()
    }

    /**
     * Expects a View visibility constant, applied to all three overlay views.
     */
    fun setMaskViewVisible(visible: Int) {
        ivMovieImageFirstMask?.visibility = visible
        ivMovieImageSecondMask?.visibility = visible
        ivMovieImageThirdMask?.visibility = visible
    }

    companion object {
        const val DEFAULT_TWO_MARGIN_DP = 3f

        private const val DEFAULT_THIRD_MARGIN_DP = 5f

        /**
         * Alpha shared by both back posters in two-layer mode.
         */
        private const val DISPLAY_LAYER_TWO_ALPHA = 0.4f

        /**
         * These values serve both as display-mode values and as item counts compared with
         * dataList.size.
         */
        const val DISPLAY_LAYER_TWO = 2

        const val DISPLAY_LAYER_THREE = 3
    }

    /**
     * With SOURCE retention this annotation only marks mode parameters and fields; nothing shown
     * checks the value at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
    annotation class DisplayMode
}
