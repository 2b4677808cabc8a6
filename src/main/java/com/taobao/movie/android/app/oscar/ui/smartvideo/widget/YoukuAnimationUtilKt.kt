/*
 * Drives two 300 ms accelerating animations from 0 to 1: one fades a view's alpha in, the other
 * grows a LinearLayout child's height up to a maximum and then reveals an anchor view by fading it
 * in. Each public extension builds a ValueAnimator whose update listener passes every frame's
 * value to one of the two internal helpers, which write it onto the view.
 */
@file:JvmName("YoukuAnimationUtilKt")

package com.taobao.movie.android.app.oscar.ui.smartvideo.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.LinearLayout

internal fun alphaAnimate(view: View, animator: ValueAnimator) {
  val alphaValue = animator.animatedValue as Float
  view.alpha = alphaValue
}

internal fun layoutAnimate(view: View, maxHeight: Int, animator: ValueAnimator) {
  // The cast requires the view to sit inside a LinearLayout; any other parent's params throw
  // ClassCastException on the first frame.
  val params = view.layoutParams as LinearLayout.LayoutParams
  val value = animator.animatedValue as Float
  // Height scales linearly with progress: a value of 0.5 and maxHeight 400 give 200 px.
  // Reassigning layoutParams below makes the view lay out again.
  params.height = (value * maxHeight).toInt()
  view.layoutParams = params
}

fun View.fadeIn() {
  val ani = ValueAnimator.ofFloat(0f, 1f).apply {
    interpolator = AccelerateInterpolator()
    duration = 300L
    addUpdateListener { animation ->
      alphaAnimate(this@fadeIn, animation)
    }
  }
  ani.start()
}

/**
 * 展开显示当前视图，结束后淡入锚点视图
 */
fun View.animateShow(maxHeight: Int, anchorView: View?) {
  // The view becomes visible before its height grows from 0, so it opens from collapsed rather
  // than popping in at full size.
  visibility = View.VISIBLE
  val animator = ValueAnimator.ofFloat(0f, 1f).apply {
    interpolator = AccelerateInterpolator()
    duration = 300L
    addListener(object : Animator.AnimatorListener {
      override fun onAnimationEnd(animation: Animator) {
        anchorView?.visibility = View.VISIBLE
        anchorView?.fadeIn()
      }

      override fun onAnimationCancel(animation: Animator) {
      }

      override fun onAnimationStart(animation: Animator) {
        // Zeroing the anchor's alpha at start keeps it hidden while the height grows, so its later
        // fadeIn starts from fully transparent.
        anchorView?.alpha = 0f
      }

      override fun onAnimationRepeat(animation: Animator) {
      }
    })
    addUpdateListener { animation ->
      layoutAnimate(this@animateShow, maxHeight, animation)
    }
  }
  animator.start()
}
