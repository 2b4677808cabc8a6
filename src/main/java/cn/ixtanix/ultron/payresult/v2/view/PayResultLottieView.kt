/*
 * Plays a Lottie animation loaded from a URL. The view becomes visible once the composition has
 * loaded, runs the animation one time, and hides itself when tapped.
 */
package cn.ixtanix.ultron.payresult.v2.view

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.alibaba.pictures.bricks.view.SafeLottieAnimationView

class PayResultLottieView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : SafeLottieAnimationView(context, attrs) {

    private var hasShown: Boolean = false

    /**
     * A tap sets the view to GONE. A repeatCount of 0 makes each play run through once with no
     * repeats.
     */
    init {
        setOnClickListener {
            visibility = View.GONE
        }
        repeatCount = 0
    }

    /**
     * Does nothing if the URL is null or empty or an animation is running, so a second call cannot
     * restart playback. Animator listeners are cleared before this view is added again, so
     * repeated calls do not stack copies of it.
     */
    fun showAnimation(url: String?) {
        if (hasShown) return
        if (url.isNullOrEmpty()) {
            return
        }
        if (isAnimating) return
        setAnimationFromUrl(url)
        removeAllAnimatorListeners()
        addAnimatorListener(this)
        addLottieOnCompositionLoadedListener {
            visibility = View.VISIBLE
            playAnimation()
        }
    }

    override fun onAnimationStart() {
        super.onAnimationStart()
        visibility = View.VISIBLE
    }

    override fun onAnimationEnd() {
        super.onAnimationEnd()
    }

    override fun onAnimationCancel(animation: Animator) {
        super.onAnimationCancel(animation)
    }
}
