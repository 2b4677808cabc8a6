/*
 * Shows a settings screen with two checkboxes that control whether feed and ad recommendations are
 * allowed, storing both flags through PrivacySettings. onCreate styles the status bar, inflates
 * the layout, builds the toolbar, then calls initView. initView reads the stored flags, writes
 * them back and shows them in the boxes. Each later tap on a box stores that box's new checked
 * state through onClick, and start opens the screen from any Context.
 */
package com.taobao.movie.android.app.home.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.appcompat.app.AppCompatActivity
import com.taobao.movie.android.commonui.widget.MTitleBar
import com.taobao.movie.android.commonui.widget.MToolBar
import com.taobao.movie.android.home.R
import unnamed.ImmersionStatusBar
import unnamed.PrivacySettings

class PrivacyPreSettingActivity : AppCompatActivity(), View.OnClickListener {

    private var toolbar: MToolBar? = null
    private var feedRecommand: CheckBox? = null
    private var mAdCheckBoxRecommend: CheckBox? = null

    private fun initView() {
        feedRecommand = findViewById(R.id.cb_switch_feed_recommand)
        mAdCheckBoxRecommend = findViewById(R.id.switch_ad_recommand)

        feedRecommand?.setOnClickListener(this)
        mAdCheckBoxRecommend?.setOnClickListener(this)

        val feedAllowed = PrivacySettings.isRecommendFeedAllowed(this)
        val adAllowed = PrivacySettings.isRecommendAdAllowed(this)

        // Write the current values back so the stored settings are initialized
        PrivacySettings.setRecommendAdAllowed(this, adAllowed)
        PrivacySettings.setRecommendFeedAllowed(this, feedAllowed)

        // Setting isChecked in code does not fire the click listeners attached above, so these
        // lines only show the stored values and do not store them again.
        feedRecommand?.isChecked = feedAllowed
        mAdCheckBoxRecommend?.isChecked = adAllowed
    }

    fun initTitleBar(titleBar: MTitleBar) {
        titleBar.setTitle("个人隐私设置")
        titleBar.setLeftButtonText(getString(R.string.icon_font_titlebar_back))
        titleBar.setLineVisable(true)
        titleBar.setLeftButtonListener { onBackPressed() }
    }

    protected fun initToolbar() {
        // The layout must contain an MToolBar with this id, or the cast fails.
        toolbar = findViewById<View>(R.id.toolbar) as MToolBar
        toolbar!!.setType(1)
        setSupportActionBar(toolbar)
        initTitleBar(toolbar!!.titleBar)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cb_switch_feed_recommand -> feedRecommand.let {
                // By the time a click is delivered the CheckBox has already toggled, so isChecked
                // is the new state. A null box stores false.
                PrivacySettings.setRecommendFeedAllowed(this, it?.isChecked == true)
            }
            R.id.switch_ad_recommand -> mAdCheckBoxRecommend.let {
                PrivacySettings.setRecommendAdAllowed(this, it?.isChecked == true)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ImmersionStatusBar.setTransparentStatusBar(window)
        ImmersionStatusBar.setStatusBarDark(this, true)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy_pre_settings)
        initToolbar()
        initView()
    }

    companion object {
        /**
         * Uses a plain explicit Intent with no extras, since the screen reads all its state from
         * PrivacySettings.
         */
        fun start(context: Context) {
            context.startActivity(
                Intent(
                    context,
                    PrivacyPreSettingActivity::class.java
                )
            )
        }
    }

}
