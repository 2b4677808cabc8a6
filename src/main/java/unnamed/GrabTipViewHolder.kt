/*
 * Binds the views of the header section with id project_header_grab_tip found inside a given view,
 * and drives a pulsing scale animation on its action button. The constructor looks up the header
 * group and its children once. The setters and getters then work on those references and do
 * nothing when a lookup failed. startPulse and stopPulse share pulseAnimator, which starts as an
 * empty set and is replaced by a real animation on the first start.
 */
package unnamed

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.pictures.bricks.view.PuHuiTiTextView
import com.alibaba.pictures.picturesbiz.view.tooltip.SimpleTooltip
import com.alibaba.pictures.tradecore.R
import com.youku.arch.v3.util.DisplayUtil

class GrabTipViewHolder(
    private val activity: Activity?,
    view: View?,
    listener: View.OnClickListener?
) {

    private var headerView: ViewGroup? = null

    private var primaryText: TextView? = null

    private var secondaryText: TextView? = null

    private var actionView: View? = null

    private var actionTextView: PuHuiTiTextView? = null

    private var iconView: ImageView? = null

    private var pulseAnimator: AnimatorSet

    /**
     * A new set is built and started only when the current one is neither started nor running, so
     * repeated calls don't stack animations. The button scales from 1.0 to 0.9 over 800 ms and
     * back, endlessly, because the repeat settings are on the child animators.
     */
    fun startPulse() {
        if (!pulseAnimator.isStarted && !pulseAnimator.isRunning) {
            val scaleX: ObjectAnimator = ObjectAnimator.ofFloat(this.actionView, "scaleX", 1.0f, 0.9f)
            val scaleY: ObjectAnimator = ObjectAnimator.ofFloat(this.actionView, "scaleY", 1.0f, 0.9f)
            pulseAnimator = AnimatorSet()
            pulseAnimator.playTogether(scaleX, scaleY)
            pulseAnimator.interpolator = LinearInterpolator()
            pulseAnimator.duration = 800
            scaleX.repeatMode = ObjectAnimator.REVERSE
            scaleY.repeatMode = ObjectAnimator.REVERSE
            scaleX.repeatCount = ObjectAnimator.INFINITE
            scaleY.repeatCount = ObjectAnimator.INFINITE
            pulseAnimator.start()
        }
    }

    /**
     * After cancelling, the set is no longer started, so a later startPulse builds a fresh one.
     */
    fun stopPulse() {
        pulseAnimator.cancel()
    }

    fun getActionTextView(): PuHuiTiTextView? {
        return actionTextView
    }

    fun getPrimaryText(): TextView? {
        return primaryText
    }

    fun getSecondaryText(): TextView? {
        return secondaryText
    }

    fun setIconResource(resId: Int) {
        if (iconView != null) {
            iconView!!.setImageResource(resId)
        }
    }

    fun setActionText(text: String) {
        if (actionTextView != null) {
            actionTextView!!.text = text
        }
    }

    /**
     * Empty text hides the view with GONE so it takes no space; otherwise the view is shown and
     * filled. A null view is ignored.
     */
    fun setTextOrHide(text: String, tx: TextView?) {
        if (TextUtils.isEmpty(text)) {
            if (tx != null) {
                tx.visibility = View.GONE
            }
        } else {
            if (tx != null) {
                tx.visibility = View.VISIBLE
            }
            if (tx != null) {
                tx.text = text
            }
        }
    }

    fun showTooltip() {
        // Copied to a local so the null check and the use see the same reference.
        val actionTextView = this.actionTextView
        if (actionTextView != null) {
            SimpleTooltip.j(activity).t(actionTextView).A("记得完成抢票攻略哦").w(48).v(12f)
                .z(DisplayUtil.dip2px(activity, 21f)).u().show()
        }
    }

    init {
        // If view is null or has no header with this id, every child reference stays null.
        var headerView: ViewGroup? = null
        if (view != null) {
            headerView = view.findViewById(R.id.project_header_grab_tip)
        }
        this.headerView = headerView
        val viewGroup: ViewGroup? = this.headerView
        if (viewGroup != null) {
            this.primaryText = viewGroup.findViewById(R.id.goto_setinfo_tv1)
            this.secondaryText = viewGroup.findViewById(R.id.goto_setinfo_tv2)
            actionView = viewGroup.findViewById(R.id.goto_setinfo_btn)
            this.actionTextView = viewGroup.findViewById(R.id.goto_setinfo_btn_text)
            if (listener != null) {
                // The click listener goes on the whole header group, not only on the action
                // button.
                viewGroup.setOnClickListener(listener)
            }
            this.iconView = viewGroup.findViewById(R.id.goto_setinfo_imgtitle)
            if (!BricksUtil.isPioneerOpen(AppEnvironment.current)) {
                if (this.actionTextView != null) {
                    actionTextView!!.disablePuHui()
                }
                if (this.actionTextView != null) {
                    actionTextView!!.paint.isFakeBoldText = true
                }
            }
        }
        pulseAnimator = AnimatorSet()
    }
}
