/*
 * Hosts the film detail screen by reading a show from the launching intent, or building one from a
 * bare show id, then choosing how to create a FilmDetailFragment from the list type extra and
 * adding it to the container. initParam must run before the fragment is built because it fills
 * showMo, formType and the code fields that creation reads. currentFragment holds the shown
 * fragment and is consulted for back presses and for the show returned when the activity finishes.
 * The favor controller is tied to the show id, attached in onResume and detached in onPause.
 */
package com.taobao.movie.android.app.ui.filmdetail

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import com.taobao.movie.android.app.ui.filmdetail.v2.FilmDetailFragment
import com.taobao.movie.android.commonui.component.BaseActivity
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.oscar.model.ShowMo
import unnamed.BooleanUtil
import unnamed.ExtraStrings
import unnamed.FavorViewController
import unnamed.FilmDetailReporter
import unnamed.ImmersionStatusBar
import unnamed.Logger4

class FilmDetailActivity : BaseActivity() {

    private val TAG = "FilmDetailActivity"

    /**
     * 当前传入的场次
     */
    private var showMo: ShowMo? = null

    /**
     * List type read from KEY_FILM_LIST_TYPE; -1 when the extra is missing, which falls to the
     * else branch in onCreate.
     */
    private var formType: Int = -1

    protected var activityid: String? = null

    protected var presaleCode: String? = null

    protected var couponCode: String? = null

    // 是不是从优惠券进入的
    private var isFromCoupon = false

    /**
     * Set in onCreate, either after adding a new fragment or by looking one up after recreation,
     * and read by finish and onBackPressed.
     */
    private var currentFragment: IFilmDetailFragment? = null

    private var diverseFavorHelper: FavorViewController? = null

    /**
     * Returns false after finishing the activity when no show can be found, so onCreate stops
     * before building a fragment. Each code comes from the first non-empty of several key
     * spellings, e.g. activityId is used when KEY_ACTIVITY_ID is absent.
     */
    private fun initParam(): Boolean {
        val intent = intent
        val firstNonEmptyExtra = intent.getSerializableExtra("KEY_SHOW_MO")
        // A safe cast, so an extra of another type leaves showMo null and the show id fallback is
        // tried.
        val test = firstNonEmptyExtra as? ShowMo
        showMo = test
        formType = intent.getIntExtra("KEY_FILM_LIST_TYPE", -1)
        if (showMo == null) { // fall back to a show id passed as an extra
            val extras = intent.extras
            if (extras != null) {
                val showId = ExtraStrings.getFirstNonEmptyString(extras, "showid", "showId")
                if (showId != null) {
                    showMo = ShowMo().apply {
                        id = showId
                    }
                }
            }
        }
        if (showMo == null) {
            Logger4.e(TAG, "没有传showMo")
            finish()
            return false
        }

        diverseFavorHelper = FavorViewController(showMo?.id)
        activityid = ExtraStrings.getFirstNonEmptyExtra(intent, "KEY_ACTIVITY_ID", "activityId", "activityid")
        presaleCode = ExtraStrings.getFirstNonEmptyExtra(intent, "presalecode", "presaleCode", "fCode")
        couponCode = ExtraStrings.getFirstNonEmptyExtra(intent, "couponid", "couponId")
        isFromCoupon = intent.getBooleanExtra("is_from_coupon", false)
        return true
    }

    override fun hasActivityTitleBar(): Boolean {
        return false
    }

    /**
     * Returns the fragment's show as the result, with soldType copied from the show this activity
     * started with. With no fragment or no fragment show, as when initParam finishes early, no
     * result is set.
     */
    override fun finish() {
        currentFragment?.showMo?.let {
            showMo?.let { current -> it.soldType = current.soldType }
            val intent = Intent()
            intent.putExtra("KEY_SHOW_MO", it)
            this.setResult(Activity.RESULT_OK, intent)
        }
        super.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    override fun onBackPressed() {
        // Reported before the fragment decides, so it fires even when the fragment consumes the
        // back press.
        FilmDetailReporter.reportBackGesture(showMo)
        if (!BooleanUtil.isTrue(currentFragment?.interceptBackPressed())) { // fragment没有处理返回键事件
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Theme and status bar are set before super.onCreate and setContentView so the window is
        // created with them.
        setTheme(R.style.FilmDetailThemeDefault)
        ImmersionStatusBar.setTransparentStatusBar(getWindow())
        ImmersionStatusBar.setStatusBarDark(this, true)
        super.onCreate(savedInstanceState)
        setUTPageName("Page_MVFilmDetail")
        startExpoTrack(this)
        setContentView(R.layout.oscar_film_activity_detail)
        // On failure finish() has already been called; returning here keeps a null showMo away
        // from fragment creation.
        if (!initParam()) {
            return
        }
        // After recreation the fragment manager restores the fragment itself, so the existing one
        // is only looked up; adding another would stack a duplicate in the container.
        if (savedInstanceState == null) {
            // Hidden only when hasBuyBtn is exactly "false"; a missing extra or any other value
            // keeps the button.
            var hidePurchaseButton = TextUtils.equals("false", intent.getStringExtra("hasBuyBtn"))
            var data: FilmDetailFragment? = null
            // First non-empty of scrolltocomments or anchorComment parsed as an int, e.g. "3"
            // gives 3; missing or empty gives -1.
            val commentPos = ExtraStrings.getFirstNonEmptyExtra(intent, "scrolltocomments", "anchorComment")?.let {
                if (TextUtils.isEmpty(it)) null else it
            }?.let {
                BooleanUtil.parseInt(it, -1)
            } ?: -1
            // Types 0 and 2 pass true with all three codes, 1 passes false with no codes, 3 passes
            // false with only the activity id, and any other value, including -1, passes false
            // with all codes.
            when (formType) {
                0 -> {
                    data = FilmDetailFragment.create(
                        showMo,
                        true,
                        commentPos,
                        activityid,
                        presaleCode,
                        couponCode
                    )
                }

                1 -> {
                    data = FilmDetailFragment.create(
                        showMo,
                        false,
                        commentPos
                    )
                }

                2 -> {
                    data = FilmDetailFragment.create(
                        showMo,
                        true,
                        commentPos,
                        activityid,
                        presaleCode,
                        couponCode
                    )
                }

                3 -> {
                    data = FilmDetailFragment.create(showMo, false, commentPos, activityid)
                    // Type 3 hides the purchase button unless entered from a coupon, where
                    // hasBuyBtn still decides.
                    hidePurchaseButton = if (isFromCoupon) hidePurchaseButton else true
                }

                else -> {
                    data = FilmDetailFragment.create(
                        showMo,
                        false,
                        commentPos,
                        activityid,
                        presaleCode,
                        couponCode
                    )
                }
            }
            data?.let {
                // The flag reaches the fragment only if create gave it an arguments bundle;
                // otherwise the safe call drops it.
                it.arguments?.putBoolean("forceHideBottom", hidePurchaseButton)
                supportFragmentManager.beginTransaction().add(R.id.container, it).commit()
                currentFragment = it
            }
        } else {
            currentFragment = supportFragmentManager.findFragmentById(R.id.container) as? IFilmDetailFragment
        }
    }

    override fun onPause() {
        super.onPause()
        diverseFavorHelper?.detach()
    }

    override fun onResume() {
        super.onResume()
        diverseFavorHelper?.attach(this, findViewById<View>(R.id.container) as FrameLayout)
        // A landscape configuration on resume forces the activity back to portrait.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

}
