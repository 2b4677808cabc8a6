/*
 * Alpha, translation and rotation animations for views, plus a check for whether most of a view's
 * height is on screen. The fade-in helpers set alpha to 0 and make the view visible before
 * starting, so it does not flash at full opacity. The fade-out helpers only animate alpha and
 * leave visibility to the caller; fadeOutWithCallback reports the end at most once. Each call
 * builds and starts fresh animators and does not cancel earlier ones running on the same view.
 */
@file:JvmName("ViewExt")

package com.taobao.movie.android.commonutil.kotlin

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Rect
import android.view.View
import android.view.animation.AccelerateInterpolator
import com.taobao.movie.android.animation.listener.AnimatorSimpleListener
import com.taobao.movie.android.utils.DisplayUtil

fun View.fadeInSlideUp(delay: Long) {
  alpha = 0f
  visibility = View.VISIBLE
  val op = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f)
  val opTranslationY =
      ObjectAnimator.ofFloat(this, "translationY", -DisplayUtil.dpToPx(15f), 0f)
  AnimatorSet().run {
    duration = 200L
    interpolator = AccelerateInterpolator()
    playTogether(op, opTranslationY)
    startDelay = delay
    start()
  }
}

fun View.fadeIn(duration: Long) {
  alpha = 0f
  visibility = View.VISIBLE
  val op = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f)
  op.run {
    this.duration = duration
    interpolator = AccelerateInterpolator()
    start()
  }
}

fun View.fadeOut(duration: Long) {
  val op = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f)
  op.run {
    this.duration = duration
    interpolator = AccelerateInterpolator()
    start()
  }
}

fun View.fadeOutWithCallback(duration: Long, onAnimationEnd: (animator: Animator) -> Unit) {
  val op = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f)
  op.run {
    this.duration = duration
    interpolator = AccelerateInterpolator()
    addListener(object : AnimatorSimpleListener() {
      // Makes sure the callback runs once, because a cancelled animator also gets an end callback
      // after the cancel callback.
      private var callbackInvoked = false

      override fun onAnimationCancel(animator: Animator) {
        if (!callbackInvoked) {
          callbackInvoked = true
          onAnimationEnd.invoke(animator)
        }
      }

      override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
        if (!callbackInvoked) {
          callbackInvoked = true
          onAnimationEnd.invoke(animation)
        }
      }
    })
    start()
  }
}

fun View.playHintAnimation() {
  // fadeIn
  this.alpha = 0f
  this.visibility = View.VISIBLE
  val opFadeIn = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f)
  val opTranslationYIn =
      ObjectAnimator.ofFloat(this, "translationY", -DisplayUtil.dpToPx(15f), 0f)
  AnimatorSet().run {
    duration = 200L
    interpolator = AccelerateInterpolator()
    playTogether(opFadeIn, opTranslationYIn)
    // Both sets are started at once on their own delays: the fade-in runs from 1000 to 1200 ms and
    // the fade-out with its upward slide runs from 4500 to 4700 ms, so the hint is fully shown for
    // about 3.3 s.
    startDelay = 1000L
    start()
  }

  // fadeOut
  val opFadeOut = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f)
  val opTranslationYOut =
      ObjectAnimator.ofFloat(this, "translationY", 0f, -DisplayUtil.dpToPx(15f))
  AnimatorSet().run {
    duration = 200L
    interpolator = AccelerateInterpolator()
    playTogether(opFadeOut, opTranslationYOut)
    startDelay = 4500L
    start()
  }
}

/** 判断视图在高度上是否有一半以上可见 */
fun View.isMostlyVisible(): Boolean {
  if (visibility != View.VISIBLE) {
    return false
  }
  val currentView: View = this
  val currentViewRect: Rect = Rect()
  val localVisibleRect = currentView.getLocalVisibleRect(currentViewRect)
  val heightVisiblePercentage =
      if (localVisibleRect) {
        // When the visible rect reaches the bottom edge, the top is clipped, and more than half
        // shows if top is above the middle. Example: height 100 with visible rect 30..100 gives 30
        // < 50, which is true.
        if (currentViewRect.bottom == currentView.height) {
          currentViewRect.top < currentView.height / 2
        } else {
          // Otherwise the bottom is clipped; for example, visible 0..40 of height 100 gives 40 >
          // 50, which is false.
          currentViewRect.bottom > currentView.height / 2
        }
      } else {
        false
      }

  return heightVisiblePercentage
}

fun View.wobble(startDelay: Long = 0, repeatCount: Int = 0) {
  // The keyframes swing 0 → 40° → 0 → −40° → 0 over 400 ms; repeatCount adds full extra cycles,
  // and the accelerating interpolator makes the later, negative swing faster than the first.
  ObjectAnimator.ofFloat(
      this,
      "rotation",
      0f,
      10f,
      20f,
      30f,
      40f,
      30f,
      20f,
      10f,
      0f,
      -10f,
      -20f,
      -30f,
      -40f,
      -30f,
      -20f,
      -10f,
      0f)
      .run {
        duration = 400
        interpolator = AccelerateInterpolator()
        this.repeatCount = repeatCount
        this.startDelay = startDelay
        start()
      }
}
