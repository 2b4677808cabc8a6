/*
 * Inflates a red-packet layout into itself and shows an avatar in one of two modes: with the text
 * image, or with a discount label in place of the text image. A separate flash animation sweeps a
 * highlight view across the widget with a fade envelope. Restarting it cancels the sweep already
 * running, and cancelAnimation stops it.
 */
package com.taobao.movie.android.app.oscar.ui.widget.flashredpacket

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.pictures.moimage.MoImageView
import com.taobao.movie.android.home.R
import com.taobao.movie.android.utils.DisplayUtil
import com.taobao.movie.android.utils.ResHelper
import com.taobao.movie.android.utils.ShapeBuilder

class FlashRedPacketView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val view: View = LayoutInflater.from(context).inflate(R.layout.layout_flash_red_packet, this, true)
    private val redPacketImg: MoImageView = view.findViewById(R.id.flash_red_packet_img)
    private val textView: MoImageView = view.findViewById(R.id.flash_red_packet_text)
    private val flashView: MoImageView = view.findViewById(R.id.flash_view)
    private val disCountView: LinearLayout = view.findViewById(R.id.flash_red_packet_discount)
    private val discountText: TextView = view.findViewById(R.id.flash_red_packet_discount_text_num)
    private var animator : ValueAnimator? = null

    fun bindData(avatar: String) {
        disCountView.visibility = View.GONE
        textView.visibility = View.VISIBLE
        // Only this binding fixes the avatar size; the discount binding leaves the avatar at
        // whatever size it already has.
        redPacketImg.setFixedWH(DisplayUtil.c(20f), DisplayUtil.c(20f))
        ShapeBuilder.c().o(ResHelper.b(R.color.tpp_flash_packet_img_bg))
            .k(DisplayUtil.c(10f)).b(redPacketImg)
        redPacketImg.setUrl(avatar)
    }

    fun cancelAnimation() {
        animator?.cancel()
    }

    /**
     * A value of -1 repeats without end; otherwise it is the number of passes, so times = 3 gives
     * repeatCount 2, which plays three sweeps.
     */
    fun startFlashAnimation(times: Int = -1) {
        // Cancelling first keeps two animators from writing alpha and translation to flashView at
        // the same time.
        animator?.cancel()
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener { valueAnimator ->
                val value = valueAnimator.animatedValue as? Float ?: return@addUpdateListener
                // fade in quickly, hold, then fade out near the end of the sweep
                val alpha = when {
                    // Worked values: at 0.03 the ramp gives 0.5, which times 0.8 is 0.4; the hold
                    // gives 0.8; at 0.925 the tail gives 0.5 again, so 0.4; at 1 it gives 0.
                    value < 0.06f -> {
                        value / 0.06f
                    }
                    value < 0.85f -> {
                        1f
                    }
                    else -> {
                        (1 - value) / 0.15f
                    }
                } * 0.8f
                flashView.alpha = alpha
                // The width is read on every frame, so the sweep follows the current layout;
                // before layout the width is 0, which makes the distance negative.
                val maxTransition = view.width - DisplayUtil.b(20f)
                flashView.translationX = maxTransition * value
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // ValueAnimator also calls onAnimationEnd after cancel, so cancelling hides
                    // the highlight as well.
                    flashView.visibility = View.GONE
                }

                override fun onAnimationStart(animation: Animator) {
                    flashView.visibility = View.VISIBLE
                }
            })
            duration = 1200L
            repeatCount = if (times != -1) times - 1 else -1
            repeatMode = ValueAnimator.RESTART
            animator = this
        }
        animator?.start()
    }

    fun bindData(avatar: String, discount: String) {
        discountText.text = discount
        disCountView.visibility = View.VISIBLE
        // The discount label takes the text image's place, the reverse of the single-argument
        // bindData.
        textView.visibility = View.GONE
        ShapeBuilder.c().f(
            GradientDrawable.Orientation.LEFT_RIGHT,
            ResHelper.b(R.color.tpp_flash_packet_start_bg),
            ResHelper.b(R.color.tpp_flash_packet_end_bg)
        ).k(
            DisplayUtil.c(7.5f)
        ).b(disCountView)
        ShapeBuilder.c().o(ResHelper.b(R.color.tpp_flash_packet_img_bg))
            .k(DisplayUtil.c(10f)).b(redPacketImg)
        redPacketImg.setUrl(avatar)
    }
}
