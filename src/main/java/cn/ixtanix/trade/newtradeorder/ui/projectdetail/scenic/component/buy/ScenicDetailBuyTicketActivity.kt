/*
 * Shows the scenic ticket purchase screen as one fragment inside a translucent activity with no
 * title bar. launch converts the item id to a Long and passes it with the venue id as intent
 * extras. onCreate hands those extras to the fragment as its arguments and places the fragment in
 * the container. Back presses go to closeActivity, which fades the container and slides it down
 * over 200 ms and only then finishes. isActivityClosing blocks a second exit animation, and
 * activity results are passed on to the fragment.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.buy

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Window
import android.widget.FrameLayout
import com.alibaba.pictures.bricks.base.PicturesBaseActivity
import com.alibaba.pictures.tradecore.R
import unnamed.AppEnvironment
import unnamed.StatusBarUtils2
import unnamed.isPioneerOpen

class ScenicDetailBuyTicketActivity : PicturesBaseActivity() {

    override fun getUtPageName(): String? = "ticketdetail"

    override fun enableUTReport(): Boolean {
        return true
    }

    private var isActivityClosing = false
    private var content: ScenicDetailBuyTicketFragment? = null
    private var fragmentContainer: FrameLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        // The translucent theme is applied before super.onCreate so the window is built with it.
        // The Pioneer variant is used only when a config provider exists and the flag is on.
        if (AppEnvironment.appConfigProvider != null && AppEnvironment.isPioneerOpen) {
            setTheme(R.style.AppTheme_translucent_no_animPioneer)
        } else {
            setTheme(R.style.AppTheme_translucent_no_anim)
        }
        super.onCreate(savedInstanceState)
        // Both branches use a black status bar. The boolean argument is true only from API 23 (M)
        // onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtils2.setStatusBarCompat(this, true, R.color.black)
        } else {
            StatusBarUtils2.setStatusBarCompat(this, false, R.color.black)
        }

        setContentView(R.layout.activity_scenic_buy)
        startExpoTrack(this@ScenicDetailBuyTicketActivity)

        fragmentContainer = findViewById(R.id.fragment_container)

        // On a new instance content is always null here, so a fresh fragment is built. It receives
        // the whole extras bundle, including the "itemId" Long and "venueId" String that launch
        // puts there.
        if (content == null) {
            content = ScenicDetailBuyTicketFragment().apply {
                arguments = intent.extras
            }
        }
        addFragment(content)

        //设置主题
        if (AppEnvironment.appConfigProvider?.getIsPioneerOpen() == true) {
            setTheme(R.style.DMThemePioneer)
        } else {
            setTheme(R.style.DMThemeDefault)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        content?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * super is not called, so closing always goes through the exit animation in closeActivity.
     */
    override fun onBackPressed() {
        closeActivity()
    }

    fun closeActivity() {
        // The flag turns true when the animation starts and is cleared just before finish.
        // Repeated back presses during the 200 ms therefore do nothing.
        if (this.isActivityClosing) {
            return
        }

        // Without a container there is nothing to animate, so the method returns and the activity
        // stays open.
        val target = fragmentContainer ?: return
        val alphaOut = ObjectAnimator.ofFloat(target, "alpha", 1.0f, 0.0f)
        // The slide distance is the container's current height. A 1200 px container moves from 0
        // to 1200 while its alpha drops from 1 to 0.
        val translationY = ObjectAnimator.ofFloat(target, "translationY", 0.0f, target.height.toFloat())
        // Only the slide has a listener. Both animators run together in one set with the same
        // duration, so the slide's end marks the end of the exit.
        translationY.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                this@ScenicDetailBuyTicketActivity.isActivityClosing = true
            }

            override fun onAnimationEnd(animator: Animator) {
                this@ScenicDetailBuyTicketActivity.isActivityClosing = false
                finish()
            }

            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        })

        AnimatorSet().apply {
            playTogether(alphaOut, translationY)
            duration = 200
            start()
        }
    }

    private fun addFragment(fragment: androidx.fragment.app.Fragment?) {
        if (fragment == null) {
            return
        }
        val supportFragmentManager = supportFragmentManager
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.fragment_container, fragment)
        // commitAllowingStateLoss lets the replace go through even after the activity state has
        // been saved. The cost is that this transaction can be lost on restore.
        fragmentTransaction.commitAllowingStateLoss()
    }

    companion object {
        fun launch(activity: Activity?, itemId: String, venueId: String?) {
            try {
                // A non-numeric itemId throws here. The catch prints the error and no activity is
                // started.
                val itemIdLong = itemId.toLong()
                val intent = Intent(activity, ScenicDetailBuyTicketActivity::class.java)
                val bundle = Bundle()
                bundle.putLong("itemId", itemIdLong)
                bundle.putString("venueId", venueId)
                intent.putExtras(bundle)
                activity?.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
