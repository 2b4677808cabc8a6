/*
 * Provides View extensions for short fade, slide and rotation animations, plus a check that a view
 * is at least half on screen. Each animating function builds ObjectAnimators on view properties,
 * starts them right away and keeps no reference to them. Functions that fade in first force alpha
 * to 0 and visibility to VISIBLE. The fade-out functions never change visibility, so the view
 * stays laid out at alpha 0. The top-level functions share one file-level surgeonFlag, each under
 * its own id.
 */
@file:JvmName("ViewAnimationUtils2")

package unnamed

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Rect
import android.view.View
import android.view.animation.AccelerateInterpolator

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

// 动画助手

private var surgeonFlag: ISurgeon? = null

/**
 * 从上到下渐显动画
 * @param delay 延迟
 */
fun View.showWithSlide(delay: Long) {
	if(InstrumentAPI.support(surgeonFlag, "2")) {
		surgeonFlag!!.`surgeon$dispatch`("2", arrayOf(this, delay) )
		return
	}
    // Setting alpha to 0 before making the view VISIBLE keeps it transparent during the start
    // delay, because the animator applies its start value only when it begins.
    alpha = 0f
    visibility = View.VISIBLE

    val alphaAnimator = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f)
    // The view starts 15dp above its resting place and slides down to translationY 0 while fading
    // in.
    val translationYAnimator = ObjectAnimator.ofFloat(this, "translationY", -DensityUtils.dp2px(15f).toFloat(), 0f)

    val animatorSet = AnimatorSet()
    // A duration set on the AnimatorSet overrides both child animators, so the fade and the slide
    // each take 200 ms.
    animatorSet.duration = 200
    animatorSet.interpolator = AccelerateInterpolator()
    animatorSet.playTogether(alphaAnimator, translationYAnimator)
    animatorSet.startDelay = delay
    animatorSet.start()
}

/**
 * 视图渐显动画
 */
fun View.fadeIn(duration: Long) {
	if(InstrumentAPI.support(surgeonFlag, "4")) {
		surgeonFlag!!.`surgeon$dispatch`("4", arrayOf(this, duration) )
		return
	}
    alpha = 0f
    visibility = View.VISIBLE

    val alphaAnimator = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f)
    alphaAnimator.duration = duration
    alphaAnimator.interpolator = AccelerateInterpolator()
    alphaAnimator.start()
}

/**
 * 视图渐隐动画
 */
fun View.fadeOut(duration: Long) {
	if(InstrumentAPI.support(surgeonFlag, "5")) {
		surgeonFlag!!.`surgeon$dispatch`("5", arrayOf(this, duration) )
		return
	}
    // The fade always starts from alpha 1 whatever the current alpha is, so an already faded view
    // jumps to opaque first.
    val alphaAnimator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f)
    alphaAnimator.duration = duration
    alphaAnimator.interpolator = AccelerateInterpolator()
    alphaAnimator.start()
}

fun View.fadeOutWithCallback(duration: Long, onAnimationEnd: (Animator) -> Unit) {
	if(InstrumentAPI.support(surgeonFlag, "6")) {
		surgeonFlag!!.`surgeon$dispatch`("6", arrayOf(this, duration, onAnimationEnd) )
		return
	}
    val alphaAnimator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f)
    alphaAnimator.duration = duration
    alphaAnimator.interpolator = AccelerateInterpolator()
    alphaAnimator.addListener(object : SimpleAnimatorListener() {
        private var surgeonFlag: ISurgeon? = null
        // A cancelled animator reports both cancel and end, so this flag makes the callback run at
        // most once.
        private var callbackInvoked = false

        override fun onAnimationCancel(animator: Animator) {
			if(InstrumentAPI.support(surgeonFlag, "2")) {
				surgeonFlag!!.`surgeon$dispatch`("2", arrayOf(this, animator) )
				return
			}
            if (!callbackInvoked) {
                callbackInvoked = true
                onAnimationEnd(animator)
            }
        }

        override fun onAnimationEnd(animation: Animator, isNatural: Boolean) {
			if(InstrumentAPI.support(surgeonFlag, "1")) {
				surgeonFlag!!.`surgeon$dispatch`("1", arrayOf(this, animation, isNatural) )
				return
			}
            if (!callbackInvoked) {
                callbackInvoked = true
                onAnimationEnd(animation)
            }
        }
    })
    alphaAnimator.start()
}

/**
 * 提示语闪烁动画
 *        5s内播放完成
 */
fun View.flashHint() {
	if(InstrumentAPI.support(surgeonFlag, "1")) {
		surgeonFlag!!.`surgeon$dispatch`("1", arrayOf(this) )
		return
	}
    alpha = 0f
    visibility = View.VISIBLE

    // The two sets start at once and are not chained. The first runs from 1000 to 1200 ms and the
    // second from 4500 to 4700 ms, which finishes within the 5 s.
    val alphaAnimator1 = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f)
    val translationYAnimator1 = ObjectAnimator.ofFloat(this, "translationY", -DensityUtils.dp2px(15f).toFloat(), 0f)

    val animatorSet1 = AnimatorSet()
    animatorSet1.duration = 200
    animatorSet1.interpolator = AccelerateInterpolator()
    animatorSet1.playTogether(alphaAnimator1, translationYAnimator1)
    animatorSet1.startDelay = 1000
    animatorSet1.start()

    // The second set starts from alpha 1 and translationY 0 by itself, not from wherever the first
    // set left the view.
    val alphaAnimator2 = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f)
    val translationYAnimator2 = ObjectAnimator.ofFloat(this, "translationY", 0f, -DensityUtils.dp2px(15f).toFloat())

    val animatorSet2 = AnimatorSet()
    animatorSet2.duration = 200
    animatorSet2.interpolator = AccelerateInterpolator()
    animatorSet2.playTogether(alphaAnimator2, translationYAnimator2)
    // Afterwards the view sits at alpha 0 and 15dp up, but its visibility is still VISIBLE.
    animatorSet2.startDelay = 4500
    animatorSet2.start()
}

/**
 * 判断view是否可见：
 * view不可见或没有区域显示时返回false；
 * 否则按显示区域是否超过自身高度一半判断
 */
fun isVisibleOnScreen(view: View?): Boolean {
	if(InstrumentAPI.support(surgeonFlag, "7")) {
		return surgeonFlag!!.`surgeon$dispatch`("7", arrayOf(view) ) as Boolean
	}
    // A null view also returns false here, because null?.visibility is not VISIBLE; past this
    // check the view is smart-cast to non-null.
    if (view?.visibility != View.VISIBLE) {
        //如果view 本身不可见，返回false
        return false
    }

    var rect = Rect()
    if (!view.getLocalVisibleRect(rect)) {
        //无论view本身是否可见，只要view没有区域显示在屏幕中，返回false
        return false
    }
    // With height 100, a rect of 30..100 has its bottom fully shown, and 30 < 50 gives true; a top
    // of exactly 50 gives false.
    if (rect.bottom == view.height) {
        //底部完整显示，判断顶部是否在上半部分
        return rect.top < view.height / 2
    }

    // The bottom is clipped here. For example, a rect of 0..40 with height 100 gives 40 > 50,
    // which is false, and 0..60 gives true.
    return rect.bottom > view.height / 2
}

/**
 * 左右摇摆动画
 * @param delay 延迟
 * @param repeatCount 重复次数
 */
fun View.shake(delay: Long = 0, repeatCount: Int = 0) {
	if(InstrumentAPI.support(surgeonFlag, "3")) {
		surgeonFlag!!.`surgeon$dispatch`("3", arrayOf(this, delay, repeatCount) )
	} else {
		// The rotation swings 0 to 40 to 0 to -40 to 0 degrees in 10-degree steps. repeatCount
		// counts extra runs, so 2 gives three 400 ms swings, 1200 ms after the delay.
		val alphaAnimator = ObjectAnimator.ofFloat(this, "rotation", 0f, 10f, 20f, 30f,
			40f, 30f, 20f, 10f,
			0f,
			-10f, -20f, -30f, -40f, -30f, -20f, -10f,
			0f)
		alphaAnimator.duration = 400
		// The interpolator covers the whole keyframe list, so the later swings to negative angles
		// move faster than the first ones.
		alphaAnimator.interpolator = AccelerateInterpolator()
		alphaAnimator.repeatCount = repeatCount
		alphaAnimator.startDelay = delay
		alphaAnimator.start()
	}
}
