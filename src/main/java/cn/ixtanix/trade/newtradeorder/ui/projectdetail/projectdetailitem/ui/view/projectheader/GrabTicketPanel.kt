/*
 * Wraps the grab-ticket tip area inside a project header view: the constructor looks up the
 * container and its child views once, and every later call works only on those cached references,
 * so each one quietly does nothing when the view or an id is missing. The action button can pulse
 * by scaling, where startPulse refuses to start a second animation while one is active and
 * cancelPulse stops the current one. A tooltip can be anchored above the button text, built with
 * the activity passed in.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.view.projectheader

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.pictures.bricks.view.PuHuiTiTextView
import com.alibaba.pictures.cornerstone.proxy.AppInfoProxy
import com.alibaba.pictures.picturesbiz.view.tooltip.SimpleTooltip
import com.alibaba.pictures.tradecore.R
import com.youku.arch.v3.util.DisplayUtil
import unnamed.FontSupportChecker

/**
 * 抢票
 */
class GrabTicketPanel(private val activity: Activity?, view: View?, clickListener: View.OnClickListener?) {

    private var container: ViewGroup? = null
    private var text1: TextView? = null
    private var text2: TextView? = null
    private var button: View? = null
    private var buttonText: PuHuiTiTextView? = null
    private var image: ImageView? = null

    init {
        container = view?.findViewById(R.id.project_header_grab_tip)
        container?.apply {
            text1 = findViewById(R.id.goto_setinfo_tv1)
            text2 = findViewById(R.id.goto_setinfo_tv2)

            button = findViewById(R.id.goto_setinfo_btn)
            buttonText = findViewById(R.id.goto_setinfo_btn_text)
            clickListener?.let {
                // The listener goes on the whole container, so a tap anywhere in the tip area
                // fires it, not only a tap on the button.
                setOnClickListener(clickListener)
            }
            image = findViewById(R.id.goto_setinfo_imgtitle)

            // When the app's font is not supported, the button text drops the PuHui font and uses
            // a fake-bold default paint instead.
            if (!FontSupportChecker.isSupported(AppInfoProxy.getAppName())) {
                buttonText?.disablePuHui()
                buttonText?.paint?.isFakeBoldText = true
            }
        }
    }

    /**
     * Starts as an unstarted set, so calling cancelPulse before startPulse is harmless.
     */
    private var pulseAnimator: AnimatorSet = AnimatorSet()
    fun startPulse() {
        // Without this guard, each call would stack another infinite animation on the same button.
        if (pulseAnimator.isStarted || pulseAnimator.isRunning) return

        val animatorX = ObjectAnimator.ofFloat(button, "scaleX", 1.0f, 0.9f)
        val animatorY = ObjectAnimator.ofFloat(button, "scaleY", 1.0f, 0.9f)
        pulseAnimator = AnimatorSet()
        pulseAnimator.playTogether(animatorX, animatorY)
        pulseAnimator.interpolator = LinearInterpolator()
        // The set's duration is applied to each child, so the button shrinks from 1.0 to 0.9 over
        // 800 ms and grows back over the next 800 ms, repeating forever because of REVERSE and
        // INFINITE below.
        pulseAnimator.duration = 800
        animatorX.repeatMode = ObjectAnimator.REVERSE
        animatorY.repeatMode = ObjectAnimator.REVERSE
        animatorX.repeatCount = ObjectAnimator.INFINITE
        animatorY.repeatCount = ObjectAnimator.INFINITE
        pulseAnimator.start()
    }

    fun cancelPulse() {
        pulseAnimator.cancel()
    }

    fun getButtonText() = buttonText
    fun getText1() = text1
    fun getText2() = text2
    fun setImageResource(res: Int) {
        image?.setImageResource(res)
    }

    fun setButtonText(text: String) {
        buttonText?.text = text
    }

    fun setTextOrHide(text: String, textView: TextView?) {
        // An empty string hides the view with GONE, so it takes no layout space.
        if (TextUtils.isEmpty(text)) textView?.visibility = View.GONE else {
            textView?.visibility = View.VISIBLE
            textView?.text = text
        }
    }


    fun showTooltip() {
        buttonText?.run {
            SimpleTooltip.Builder(activity)
                    .anchorView(this)
                    .text("记得完成抢票攻略哦")
                    .gravity(Gravity.TOP)
                    .textSize(12f)
                    .margin(DisplayUtil.dip2px(activity, 21f))
                    .build()
                    .show()

        }
    }
}
