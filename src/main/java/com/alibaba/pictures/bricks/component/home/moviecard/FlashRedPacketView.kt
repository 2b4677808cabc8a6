/*
 * Inflates a red-packet layout into itself and shows an avatar with either a fixed text image or a
 * gradient discount pill, plus a repeating light sweep across the packet. The two bindData
 * overloads switch between these modes by flipping the visibility of textView and disCountView in
 * opposite directions. startFlashAnimation keeps one ValueAnimator in animator. Its update
 * listener passes each progress value to updateFlashFrame, which sets flashView's alpha and
 * horizontal offset, and its start and end callbacks show and hide flashView. cancelAnimation
 * stops that same animator.
 */
package com.alibaba.pictures.bricks.component.home.moviecard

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
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.bricks.R
import unnamed.ColorResolver
import unnamed.DisplayHelper
import unnamed.ShapeBuilder

class FlashRedPacketView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * With attachToRoot true, inflate returns the root it was given, so view is this FrameLayout
     * itself and view.width is this view's width.
     */
    private val view = LayoutInflater.from(context).inflate(R.layout.layout_flash_red_packet, this, true)
    private val redPacketImg: MoImageView = view.findViewById(R.id.flash_red_packet_img)
    private val textView: MoImageView = view.findViewById(R.id.flash_red_packet_text)
    private val flashView: MoImageView = view.findViewById(R.id.flash_view)
    private val disCountView: LinearLayout = view.findViewById(R.id.flash_red_packet_discount)
    private val discountText: TextView = view.findViewById(R.id.flash_red_packet_discount_text_num)
    /**
     * Null until the first startFlashAnimation call, and replaced on every later call.
     */
    private var animator: ValueAnimator? = null

    fun bindData(avatar: String) {
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            surgeonFlag!!.`surgeon$dispatch`("1", arrayOf<Any?>(this, avatar))
            return
        }
        // Text mode hides the discount pill and shows the text image, which is the reverse of the
        // two-argument overload.
        disCountView.visibility = View.GONE
        textView.visibility = View.VISIBLE
        textView.setImageResource(R.drawable.pioneer_flash_red_packet_text)
        // Fixes the avatar at 15.5dp square; the two-argument overload never calls setFixedWH.
        redPacketImg.setFixedWH(DisplayHelper.dpToPxInt(15.5f), DisplayHelper.dpToPxInt(15.5f))
        // When roundingParams is null this radius step is skipped, and only the 4dp background
        // shape below rounds the corners.
        redPacketImg.roundingParams?.run {
            cornerRadius = DisplayHelper.dpToPx(4f)
        }
        ShapeBuilder.create().solidColor(ColorResolver.resolve(R.color.tpp_flash_packet_start_bg))
            .cornerRadius(DisplayHelper.dpToPx(4f)).into(redPacketImg)
        redPacketImg.setUrl(avatar)
    }

    fun cancelAnimation() {
        if (InstrumentAPI.support(surgeonFlag, "4")) {
            surgeonFlag!!.`surgeon$dispatch`("4", arrayOf<Any?>(this))
            return
        }
        animator?.cancel()
    }

    fun startFlashAnimation(repeatCount: Int = -1) {
        if (InstrumentAPI.support(surgeonFlag, "3")) {
            surgeonFlag!!.`surgeon$dispatch`("3", arrayOf<Any?>(this, repeatCount))
            return
        }
        // Cancelling first means two animators never drive flashView at once; cancelling a started
        // animator also fires onAnimationEnd, which hides flashView before the new run.
        animator?.cancel()

        // Progress runs from 0 to 1 in each 1200ms cycle and feeds updateFlashFrame.
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener { animation ->
                if (InstrumentAPI.support(surgeonFlag, "5")) {
                    surgeonFlag!!.`surgeon$dispatch`("5", arrayOf<Any?>(this@FlashRedPacketView, animation))
                    return@addUpdateListener
                }
                (animation.animatedValue as? Float)?.let { progress ->
                    updateFlashFrame(this@FlashRedPacketView, progress)
                }
            }

            addListener(object : AnimatorListenerAdapter() {
                // Hot-patch dispatch hook checked at the start of each callback
                private val surgeonFlag: ISurgeon? = null

                override fun onAnimationStart(animation: Animator) {
                    if (InstrumentAPI.support(surgeonFlag, "1")) {
                        surgeonFlag!!.`surgeon$dispatch`("1", arrayOf<Any?>(this, animation))
                        return
                    }
                    flashView.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (InstrumentAPI.support(surgeonFlag, "2")) {
                        surgeonFlag!!.`surgeon$dispatch`("2", arrayOf<Any?>(this, animation))
                        return
                    }
                    flashView.visibility = View.GONE
                }
            })

            duration = 1200L
            // ValueAnimator counts repeats after the first run, so the argument is the total
            // number of sweeps: 3 gives repeatCount 2, which is three sweeps over 3.6s, and the
            // default -1 loops forever.
            this.repeatCount = if (repeatCount != -1) repeatCount - 1 else ValueAnimator.INFINITE
            // RESTART makes every cycle sweep left to right again instead of reversing.
            repeatMode = ValueAnimator.RESTART
        }

        animator?.start()
    }

    fun bindData(avatar: String, discount: String) {
        if (InstrumentAPI.support(surgeonFlag, "2")) {
            surgeonFlag!!.`surgeon$dispatch`("2", arrayOf<Any?>(this, avatar, discount))
            return
        }
        // Discount mode shows the pill with the discount text and hides the text image.
        discountText.text = discount
        disCountView.visibility = View.VISIBLE
        textView.visibility = View.GONE
        ShapeBuilder.create().gradient(
            GradientDrawable.Orientation.LEFT_RIGHT,
            ColorResolver.resolve(R.color.tpp_flash_packet_start_bg),
            ColorResolver.resolve(R.color.tpp_flash_packet_end_bg),
        ).cornerRadius(DisplayHelper.dpToPx(7.5f)).into(disCountView)
        // The avatar background here uses its own color with 10dp corners, while text mode uses
        // 4dp; roundingParams is left untouched.
        ShapeBuilder.create()
            .solidColor(ColorResolver.resolve(R.color.tpp_flash_packet_img_bg))
            .cornerRadius(DisplayHelper.dpToPx(10f)).into(redPacketImg)
        redPacketImg.setUrl(avatar)
    }

    companion object {
        // Hot-patch dispatch hook checked at the start of each method
        private val surgeonFlag: ISurgeon? = null

        /**
         * Static, so it takes the view explicitly and reads its private flashView and view fields.
         */
        @JvmStatic
        private fun updateFlashFrame(view: FlashRedPacketView, progress: Float) {
            view.flashView.run {
                // Alpha peaks at 0.8: at progress 0.03 it is 0.8×0.5=0.4, from 0.06 to 0.85 it is
                // 0.8, at 0.925 it is 0.8×(0.075/0.15)=0.4, and at 1 it reaches 0.
                alpha = 0.8f * when {
                    progress < 0.06f -> progress / 0.06f // 淡入
                    progress < 0.85f -> 1.0f // 保持
                    else -> (1f - progress) / 0.15f // 淡出
                }

                // Offset grows linearly to the width minus 20dp; for example, at width 300px,
                // density 3 (60px) and progress 0.5 it is 120px.
                translationX = (view.view.width - DisplayHelper.dpToPx(20f)) * progress
            }
        }
    }
}
