/*
 * Hosts a calendar screen. onCreate inflates the layout, installs the toolbar and adds a
 * CommunityFilmCalendarFragment that receives the caller's "key_page_from" extra. The title bar
 * gets a fixed bold title and a back button that ends in finish. Every method first asks the
 * static surgeonFlag whether it supports that method's key; if it does, the call is handed to it
 * and the local body is skipped.
 */
package com.taobao.movie.android.app.community

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.commonui.component.BaseToolBarActivity
import com.taobao.movie.android.commonui.widget.MTitleBar
import com.taobao.movie.android.commonui.widget.MToolBar
import com.taobao.movie.android.community.R
import unnamed.ResourceUtils

class CommunityFilmCalendarActivity : BaseToolBarActivity() {

    /**
     * Set only in initToolbar, so reading it before then throws.
     */
    private lateinit var mToolBar: MToolBar
    private lateinit var mFragment: CommunityFilmCalendarFragment

    override fun finish() {
        surgeonFlag?.let { surgeon ->
            if (InstrumentAPI.support(surgeon, "4")) {
                surgeon.`surgeon$dispatch`("4", arrayOf(this))
                return
            }
        }
        super.finish()
    }

    override fun initTitleBar(titleBar: MTitleBar) {
        surgeonFlag?.let { surgeon ->
            if (InstrumentAPI.support(surgeon, "3")) {
                surgeon.`surgeon$dispatch`("3", arrayOf(this, titleBar))
                return
            }
        }
        titleBar.setTitle("电影日历")
        titleBar.titleTextView.typeface = Typeface.DEFAULT_BOLD
        titleBar.setLeftButtonTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_black))
        titleBar.setLeftButtonText(getString(R.string.icon_font_titlebar_back))
        titleBar.setLineVisable(true)
        // The back click goes through the companion's handleBackClick, which ends in finish().
        titleBar.leftButtonView.setOnClickListener { handleBackClick(this, it) }
        titleBar.setBackgroundColor(ResourceUtils.getColor(R.color.white))
    }

    protected fun initToolbar() {
        surgeonFlag?.let { surgeon ->
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.`surgeon$dispatch`("2", arrayOf(this))
                return
            }
        }
        mToolBar = findViewById(R.id.toolbar)
        setSupportActionBar(mToolBar)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        surgeonFlag?.let { surgeon ->
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.`surgeon$dispatch`("1", arrayOf(this, savedInstanceState))
                return
            }
        }
        super.onCreate(savedInstanceState)
        // This must come before initToolbar and the fragment add, because both look up views
        // (R.id.toolbar, R.id.film_calendar_content) in this layout.
        setContentView(R.layout.film_calendar_detail_activity)
        startExpoTrack(this@CommunityFilmCalendarActivity)
        initToolbar()
        mFragment = CommunityFilmCalendarFragment().apply {
            arguments = Bundle().apply {
                // A missing intent or extra stores null under the key.
                putString("key_page_from", intent?.getStringExtra("key_page_from"))
            }
        }
        // commitAllowingStateLoss lets the add go through even after state was saved, at the cost
        // that the transaction may be missing from the saved state.
        supportFragmentManager.beginTransaction().add(R.id.film_calendar_content, mFragment).commitAllowingStateLoss()
    }

    companion object {
        /**
         * While this is null, or it does not support a key, every method runs its own body.
         */
        private var surgeonFlag: ISurgeon? = null

        private fun handleBackClick(activity: CommunityFilmCalendarActivity, view: View?) {
            surgeonFlag?.let { surgeon ->
                if (InstrumentAPI.support(surgeon, "5")) {
                    surgeon.`surgeon$dispatch`("5", arrayOf(activity, view))
                    return
                }
            }
            activity.finish()
        }
    }
}
