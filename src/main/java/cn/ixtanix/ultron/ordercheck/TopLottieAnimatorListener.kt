/*
 * Starts the Lottie view inside an order-checking row when the scale animation on that row's title
 * begins. Each callback first checks surgeonFlag through InstrumentAPI and forwards to
 * surgeon$dispatch when its key is supported. Apart from that, the end, cancel and repeat
 * callbacks do nothing.
 */
package cn.ixtanix.ultron.ordercheck

import android.animation.Animator
import android.view.View

import cn.ixtanix.ultron.R

import com.airbnb.lottie.LottieAnimationView
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

class TopLottieAnimatorListener(
    view: View
) : Animator.AnimatorListener {
    /**
     * The row view, searched for the Lottie view when the animation starts.
     */
    private val view: View = view
    override fun onAnimationStart(animation: Animator) {
        val support = InstrumentAPI.support(surgeonFlag, "1")
        if (support) {
            val args = arrayOf<Any>(this, animation)
            surgeonFlag!!.`surgeon$dispatch`("1", args)
        } else {
            // findViewById searches only this row, so each row plays its own Lottie view.
            val lottieAnimationView =
                view.findViewById<LottieAnimationView>(R.id.order_checking_top_lottie)
            lottieAnimationView.playAnimation()
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        val support = InstrumentAPI.support(surgeonFlag, "2")
        if (support) {
            val args = arrayOf<Any>(this, animation)
            surgeonFlag!!.`surgeon$dispatch`("2", args)
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        val support = InstrumentAPI.support(surgeonFlag, "3")
        if (support) {
            val args = arrayOf<Any>(this, animation)
            surgeonFlag!!.`surgeon$dispatch`("3", args)
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
        val support = InstrumentAPI.support(surgeonFlag, "4")
        if (support) {
            val args = arrayOf<Any>(this, animation)
            surgeonFlag!!.`surgeon$dispatch`("4", args)
        }
    }

    companion object {
        private var surgeonFlag: ISurgeon? = null
    }
}
