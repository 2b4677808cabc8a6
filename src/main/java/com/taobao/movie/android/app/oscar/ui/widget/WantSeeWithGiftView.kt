/*
 * Shows a fixed tip image and animates a second flash image that fades in, slides right and fades
 * out, once or in a loop. The layout is inflated into this FrameLayout on construction, and
 * bindData sets the tip image. startFlashAnimation drives the flash view from one ValueAnimator
 * kept in animator, and cancelAnimation stops that same animator.
 */
package com.taobao.movie.android.app.oscar.ui.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.alibaba.pictures.moimage.MoImageView
import com.taobao.movie.android.bricks.R
import unnamed.DisplayHelper

class WantSeeWithGiftView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with attachToRoot true adds the layout under this FrameLayout, so the two child
     * lookups below find their views there.
     */
    private val view: View = LayoutInflater.from(context).inflate(R.layout.layout_want_see_with_gift, this, true)
    private val flashView: MoImageView = view.findViewById(R.id.want_see_with_gift_flash_view)
    private val flashViewImg: ImageView = view.findViewById(R.id.want_see_with_gift_img)

    private var animator: ValueAnimator? = null

    fun bindData(){
        flashViewImg.setImageResource(R.drawable.want_see_with_gift_tips_pioneer)
    }

    fun startFlashAnimation(repeatTime: Int = -1) {
        // Cancelling a running animator also runs its end callback, which hides the flash view, so
        // two animators never drive alpha and translation at once.
        if (animator != null) {
            animator?.cancel()
        }
        val flashAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener { valueAnimator ->
                val percent = valueAnimator.animatedValue as? Float ?: return@addUpdateListener

                // Fade in quickly, hold, then fade out while sliding across
                flashView.alpha = when {
                    // At percent 0.03 this gives 0.5, then 0.4 after the 0.8 factor below.
                    percent < 0.06f -> percent / 0.06f
                    // The fade-out branch gives 1 at percent 0.85 and 0 at 1, so alpha never jumps
                    // and peaks at 0.8.
                    percent < 0.85f -> 1f
                    else -> (1 - percent) / 0.15f
                } * 0.8f

                // Moves from 0 to 48dp in each 1200 ms cycle, and RESTART snaps it back to 0 on
                // every repeat.
                flashView.translationX = DisplayHelper.dpToPx(48f) * percent
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    flashView.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {
                    flashView.visibility = View.GONE
                }
            })
            duration = 1200
            // repeatTime counts total plays, so 3 gives repeatCount 2, while the default -1 loops
            // until cancelled.
            repeatCount = if (repeatTime != -1) (repeatTime - 1) else ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
        }
        animator = flashAnimator
        flashAnimator.start()
    }

    /**
     * Cancel also fires onAnimationEnd, which sets the flash view to GONE.
     */
    fun cancelAnimation() {
        animator?.cancel()
    }
}
