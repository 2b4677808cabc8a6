/*
 * Inflates a progress bar layout and animates its bar from 0 up to a target clamped to 0–100. On
 * the first call, initProgressBar posts the animator start, and update callbacks raise the bar
 * until it reaches the target. When the animation ends or is cancelled, the bar is pinned to the
 * target and hasPlay is set. Later calls then cancel any run and set the value directly.
 */
package com.taobao.movie.android.app.oscar.ui.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.taobao.movie.android.home.R
import com.taobao.movie.android.home.databinding.CommonAnimationProgressbarBinding

class CommonAnimationProgressBar : ConstraintLayout, Animator.AnimatorListener,
    ValueAnimator.AnimatorUpdateListener {
    private lateinit var binding: CommonAnimationProgressbarBinding
    private var animProgress = 0
    /**
     * Always runs 0 to 100, whatever the target. onAnimationUpdate caps the bar at animProgress,
     * so with a target of 40 the bar stops rising once the value passes 40.
     */
    private val valueAnimator= ValueAnimator().apply {
        setFloatValues(0f, 100f)
        duration = 1000
    }
    private var hasPlay = false

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr) {
        init()
    }


    private fun init() {
        binding = CommonAnimationProgressbarBinding.bind(
            LayoutInflater.from(context)
                .inflate(R.layout.common_animation_progressbar, this, true)
        )
    }

    /**
     * 起一个从0开始到n的动画，即progress从0到n
     */
    private fun action() {
        // The guard stops a second posted call from restarting the animator while it runs.
        if (!valueAnimator.isRunning) {
            valueAnimator.addUpdateListener(this)
            valueAnimator.addListener(this)
            valueAnimator.start()
        }
    }

    private fun doEnd() {
        // A zero target leaves the bar untouched.
        if (animProgress != 0) {
            binding.progressbarNumWithAnim.progress = animProgress
        }
    }
    
    fun initDesc(desc: String?) {
        desc?.let {
            binding.progressbarDesc.text = it
        }
    }

    /**
     * 可以被多次调用：
     * hasPlay is false：
     *       post一个动画，progress从0增长到最后一次设置的值
     * hasPlay is true：
     *       取消正在运行的动画，progress直接设置为最后一次设置的值
     * @param progress
     */
    fun initProgressBar(progress: Long) {
        // A zero target, including any negative input, does nothing: nothing is posted and the bar
        // keeps its current value.
        animProgress = format100(progress)

        if (animProgress != 0) {
            if (hasPlay) {
                if (valueAnimator.isRunning) {
                    valueAnimator.cancel()
                }
                doEnd()
            } else {
                // Posting queues the start on the view's UI thread instead of running it inside
                // this call.
                post { action() }
            }
        }
    }

    /**
     * Clamps after the Long-to-Int conversion, so 150 gives 100, -5 gives 0 and 63 stays 63.
     */
    private fun format100(progress: Long): Int {
        val progressInt = progress.toInt()
        return if (progressInt < 0) {
            0
        } else {
            if (progressInt > 100) {
                100
            } else {
                progressInt
            }
        }
    }

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        doEnd()
        hasPlay = true

    }

    override fun onAnimationCancel(animation: Animator) {
        doEnd()
        hasPlay = true

    }

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val animatedValue = animation.animatedValue as Float
        // Shows the animated value while it is below the target and the target once it is passed;
        // with a target of 50, 37.6 shows 37.
        if (animProgress.toFloat() > animatedValue) {
            binding.progressbarNumWithAnim.progress = animatedValue.toInt()
        } else {
            binding.progressbarNumWithAnim.progress = animProgress
        }

    }
}
