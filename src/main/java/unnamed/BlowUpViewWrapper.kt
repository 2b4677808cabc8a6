/*
 * Attaches a BlowUpEffectView to the parent only while its animation runs. The wrapper registers
 * itself as the view's animator listener in init. start pushes the stored origin point into the
 * view, adds the view to the parent and starts it. Animation end, animation cancel or stop removes
 * the view again. setOriPosition must come before start, because the point is read only there.
 */
package unnamed

import android.animation.Animator
import android.content.Context
import android.graphics.PointF
import android.view.ViewGroup
import android.widget.FrameLayout

import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.layer.givealike.BlowUpEffectView
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.layer.givealike.IAniViewWrapper

class BlowUpViewWrapper(context: Context, private var parent: ViewGroup?) : Animator.AnimatorListener, IAniViewWrapper {
    private var effectView: BlowUpEffectView? = null
    private var oriPosition: PointF? = null

    init {
        effectView = BlowUpEffectView(context)
        effectView?.setAnimatorListener(this)
    }

    override fun onAnimationRepeat(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) {
        parent?.removeView(effectView)
    }

    override fun onAnimationCancel(animation: Animator) {
        parent?.removeView(effectView)
    }

    override fun onAnimationStart(animation: Animator) {}


    fun setOriPosition(pointF: PointF?) {
        oriPosition = pointF
    }

    // 传入的参数不使用，始终铺满父布局
    fun setFullLayout(layoutParams: FrameLayout.LayoutParams?) {
        // The argument is ignored, so every call gives the view the same MATCH_PARENT size in both
        // directions.
        val fullLayout = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        effectView?.layoutParams = fullLayout
    }

    override fun isPlaying(): Boolean {
        return effectView?.isPlaying ?: false
    }

    override fun start() {
        // The origin is copied into the view on each start, so changing it later affects only the
        // next start.
        effectView?.setOriPosition(oriPosition)

        parent?.addView(effectView)
        effectView?.start()
    }

    override fun stop() {
        effectView?.stop()

        // Removal also happens in onAnimationCancel if stop cancels the animator, so the view may
        // be removed twice.
        parent?.removeView(effectView)
    }

}
