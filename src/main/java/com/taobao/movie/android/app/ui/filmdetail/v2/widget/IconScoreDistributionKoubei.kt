/*
 * Shows a five-row star-rating distribution as horizontal progress bars inside a LinearLayout,
 * animating each bar from zero up to its share. updateScoreDistribute scales every bucket against
 * the largest score, setProgress turns those ratios into whole percentages, and the first non-zero
 * call posts a one-second ValueAnimator whose ticks grow every bar until it reaches its own
 * target. Once that animation has ended, later calls skip the animation and set the bars directly.
 * Bars run top to bottom from five stars, so progressBar1 shows the "5" bucket and progressBar5
 * the "1" bucket.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.StringRes
import com.taobao.movie.android.bricks.R
import com.taobao.movie.android.bricks.databinding.ScoreDistributeReputationBinding
import com.taobao.movie.android.integration.oscar.model.ScoreData
import unnamed.CollectionUtils6
import unnamed.ResourceUtils

class IconScoreDistributionKoubei : LinearLayout,Animator.AnimatorListener,ValueAnimator.AnimatorUpdateListener {

    lateinit var binding : ScoreDistributeReputationBinding

    private val animatorDuration = 1000

    /**
     * Set only in onAnimationEnd, so the grow-in animation plays at most to completion once and
     * later updates jump straight to their targets.
     */
    private var hasPlay = false

    private var valueAnimator : ValueAnimator?=null

    /**
     * Each target is a percentage in 0..100 produced by format100, named by star count rather than
     * by bar index.
     */
    private var oneProgress = 0
    private var twoProgress = 0
    private var threeProgress = 0
    private var fourProgress = 0
    private var fiveProgress = 0

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context,
        attrs,
        defStyleAttr)  {
        init()
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context?,
                attrs: AttributeSet?,
                defStyleAttr: Int,
                defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init()
    }

    /**
     * Every constructor calls this, so binding is ready before any setter; inflating with
     * attachToRoot true makes the layout's views children of this widget.
     */
    fun init() {
        binding = ScoreDistributeReputationBinding.bind(LayoutInflater.from(context)
            .inflate(R.layout.score_distribute_reputation, this, true))
    }

    /**
     * The animator is created once and reused, running 0 to 100 over animatorDuration
     * milliseconds; a second request while it is running is ignored.
     */
    private fun action() {
        if (valueAnimator == null) {
            valueAnimator = ValueAnimator()
            valueAnimator?.setFloatValues(0f, 100f)
            valueAnimator?.duration = animatorDuration.toLong()
        }
        if (valueAnimator?.isRunning == true) {
            return
        }
        valueAnimator?.apply {
            addUpdateListener(this@IconScoreDistributionKoubei)
            addListener(this@IconScoreDistributionKoubei)
            start()
        }
    }

    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        doEnd()
        hasPlay = true
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    /**
     * Each bar follows the animated value until it passes that bar's target, then holds the
     * target; with fiveProgress 40, a value of 25.7 shows 25 and a value of 60 shows 40.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        var value = animation.animatedValue as Float
        if (fiveProgress > value) {
            binding.progressBar1.progress = value.toInt()
        } else {
            binding.progressBar1.progress = fiveProgress
        }
        if (fourProgress > value) {
            binding.progressBar2.progress = value.toInt()
        } else {
            binding.progressBar2.progress = fourProgress
        }
        if (threeProgress > value) {
            binding.progressBar3.progress = value.toInt()
        } else {
            binding.progressBar3.progress = threeProgress
        }
        if (twoProgress > value) {
            binding.progressBar4.progress = value.toInt()
        } else {
            binding.progressBar4.progress = twoProgress
        }
        if (oneProgress > value) {
            binding.progressBar5.progress = value.toInt()
        } else {
            binding.progressBar5.progress = oneProgress
        }
    }

    /**
     * When every target is zero the bars are left as they are, since setProgress has already
     * cleared them for that case.
     */
    private fun doEnd() {
        if (fiveProgress == 0 && fourProgress == 0 && threeProgress == 0 && twoProgress == 0 && oneProgress == 0) {
            return
        }
        binding.progressBar1.progress = fiveProgress
        binding.progressBar2.progress = fourProgress
        binding.progressBar3.progress = threeProgress
        binding.progressBar4.progress = twoProgress
        binding.progressBar5.progress = oneProgress
    }

    /**
     * One builder keeps growing, so the first row gets one copy of the string, the second two, and
     * so on up to five copies on the fifth row.
     */
    fun setStarIcon(@StringRes res: Int) {
        var buffer = SpannableStringBuilder()
        buffer.append(ResourceUtils.getString4(res))
        binding.starOne.text = buffer
        buffer.append(ResourceUtils.getString4(res))
        binding.starTwo.text = buffer
        buffer.append(ResourceUtils.getString4(res))
        binding.starThree.text = buffer
        buffer.append(ResourceUtils.getString4(res))
        binding.starFour.text = buffer
        buffer.append(ResourceUtils.getString4(res))
        binding.starFive.text = buffer
    }

    fun setProgress(fiveRatio: Float, fourRatio: Float, threeRatio: Float, twoRatio: Float, oneRatio: Float) {
        fiveProgress = format100(fiveRatio)
        fourProgress = format100(fourRatio)
        threeProgress = format100(threeRatio)
        twoProgress = format100(twoRatio)
        oneProgress = format100(oneRatio)
        // An all-zero distribution clears the bars at once and starts no animation.
        if (fiveProgress == 0 && fourProgress == 0 && threeProgress == 0 && twoProgress == 0 && oneProgress == 0) {
            binding.progressBar1.progress = 0
            binding.progressBar2.progress = 0
            binding.progressBar3.progress = 0
            binding.progressBar4.progress = 0
            binding.progressBar5.progress = 0
            return
        }
        // After the first full play, a running animator is cancelled and the bars snap to the new
        // targets.
        if (hasPlay) {
            if (valueAnimator?.isRunning == true) {
                valueAnimator?.cancel()
            }
            doEnd()
        } else {
            // Posting defers the animation start to a later message on the view's UI thread.
            this.post {
                action()
            }
        }
    }

    /**
     * Rounds up and clamps to 0..100; 0.423 becomes 43, 1.2 becomes 100 and -0.1 becomes 0.
     */
    private fun format100(`val`: Float): Int {
        var ceil = Math.ceil((`val` * 100).toDouble()).toInt()
        if (ceil < 0) {
            ceil = 0
        } else if (ceil > 100) {
            ceil = 100
        }
        return ceil
    }

    /**
     * Returns -1 for an empty list; otherwise the largest score, never below the -1 starting
     * value.
     */
    private fun getMaxScore(jsonDatas: List<ScoreData>): Float {
        var maxScore = -1f
        if (CollectionUtils6.isEmpty(jsonDatas)) {
            return maxScore
        }
        for (scoreData in jsonDatas) {
            maxScore = maxScore.coerceAtLeast(scoreData.score)
        }
        return maxScore
    }

    /**
     * Scales each bucket against the largest score so the biggest bar is full; scores 300, 150 and
     * 30 for "5", "4" and "3" give 100, 50 and 10. A non-positive maximum returns without touching
     * the bars.
     */
    fun updateScoreDistribute(scoreDataList: List<ScoreData>) {
        if (CollectionUtils6.isEmpty(scoreDataList)) {
            setProgress(0f, 0f, 0f, 0f, 0f)
            return
        }
        val maxScore = getMaxScore(scoreDataList)
        if (maxScore <= 0) {
            return
        }
        var fiveRatio: Float
        var fourRatio: Float
        var threeRatio: Float
        var twoRatio: Float
        var oneRatio: Float
        var value: ScoreData
        // Every ratio starts at zero, so buckets absent from the list show empty bars.
        fourRatio = 0.0f
        threeRatio = fourRatio
        twoRatio = threeRatio
        oneRatio = twoRatio
        fiveRatio = oneRatio
        for (i in scoreDataList.indices) {
            value = scoreDataList[i]
            // Names other than "1" to "5" are ignored, and a repeated name keeps its last entry.
            when (value.name) {
                "5" -> fiveRatio = value.score / maxScore
                "4" -> fourRatio = value.score / maxScore
                "3" -> threeRatio = value.score / maxScore
                "2" -> twoRatio = value.score / maxScore
                "1" -> oneRatio = value.score / maxScore
                else -> {
                }
            }
        }
        setProgress(fiveRatio, fourRatio, threeRatio, twoRatio, oneRatio)
    }
}
