package cn.ixtanix.trade.newtradeorder.ui.projectdetail.wantsee

import android.animation.ValueAnimator
import android.app.Activity
import android.widget.TextView

/** The want-see count of the show detail. */
object WantSeeHelper {

    /**
     * Counts the text up from [from] to [to] when both are whole numbers and [to] is larger;
     * otherwise (a "1.2万" style text, say) [to] is set at once.
     */
    @JvmStatic
    fun animateWantNum(activity: Activity?, view: TextView, from: String?, to: String?) {
        val start = from?.toLongOrNull()
        val end = to?.toLongOrNull()
        if (activity == null || activity.isFinishing || start == null || end == null || end <= start) {
            view.text = to
            return
        }
        val animator = ValueAnimator.ofFloat(start.toFloat(), end.toFloat())
        animator.duration = 800
        animator.addUpdateListener { view.text = (it.animatedValue as Float).toLong().toString() }
        animator.addListener(object : android.animation.AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: android.animation.Animator) {
                view.text = to
            }
        })
        animator.start()
    }
}
