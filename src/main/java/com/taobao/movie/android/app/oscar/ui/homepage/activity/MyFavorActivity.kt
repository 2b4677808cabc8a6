/*
 * Shows a FeedTypeFavorFragment under a toolbar, with a transparent status bar marked dark.
 * onCreate sets the status bar before calling super, inflates activity_my_favor, wires the toolbar
 * through initToolbar, and adds the fragment only on a fresh start. The title bar's back button
 * goes through onBackClick to onBackPressed. Each method first asks InstrumentAPI whether
 * surgeonFlag supports its key; if so, it hands its arguments to surgeonFlag$dispatch and skips
 * its own body.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.app.oscar.ui.homepage.fragment.FeedTypeFavorFragment
import com.taobao.movie.android.commonui.component.BaseToolBarActivity
import com.taobao.movie.android.commonui.widget.MTitleBar
import com.taobao.movie.android.commonui.widget.MToolBar
import com.taobao.movie.android.home.R
import unnamed.ImmersionStatusBar

class MyFavorActivity : BaseToolBarActivity() {
    /**
     * Assigned only in initToolbar; reading it before initToolbar has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var toolbar: MToolBar

    override fun initTitleBar(mTitleBar: MTitleBar?) {
        val instrument = arrayOf<Any?>(this, mTitleBar)
        // Key "3" belongs to this method; when it is supported, the title bar is left untouched
        // here.
        if (InstrumentAPI.support(surgeonFlag, "3")) {
            surgeonFlag!!.`surgeon$dispatch`("3", instrument)
            return
        }
        mTitleBar?.setTitle("我关注的")
        mTitleBar?.setLeftButtonText(getString(R.string.icon_font_titlebar_back))
        // Back goes through onBackClick rather than straight to onBackPressed, so that step has
        // its own dispatch key "4".
        mTitleBar?.setLeftButtonListener { view -> onBackClick(view) }
        mTitleBar?.setLineVisable(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val instrument = arrayOf<Any?>(this, savedInstanceState)
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            surgeonFlag!!.`surgeon$dispatch`("1", instrument)
            return
        }
        ImmersionStatusBar.setTransparentStatusBar(window)
        ImmersionStatusBar.setStatusBarDark(this, true)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_favor)
        initToolbar()
        // On a restore the FragmentManager has already re-added the saved fragment, so adding
        // again would stack a second copy in fl_content.
        if (savedInstanceState == null) {
            val fm = supportFragmentManager
            val tr = fm.beginTransaction()
            tr.add(R.id.fl_content, FeedTypeFavorFragment())
            // Does not throw if state was already saved, but the add can then be lost.
            tr.commitAllowingStateLoss()
        }
    }

    protected fun initToolbar() {
        val instrument = arrayOf<Any>(this)
        if (InstrumentAPI.support(surgeonFlag, "2")) {
            surgeonFlag!!.`surgeon$dispatch`("2", instrument)
            return
        }
        toolbar = findViewById(R.id.toolbar)
        toolbar.setType(1)
        // Makes the toolbar found in activity_my_favor the activity's action bar.
        setSupportActionBar(toolbar)
    }

    private fun onBackClick(view: View) {
        val instrument = arrayOf<Any>(this, view)
        if (InstrumentAPI.support(surgeonFlag, "4")) {
            surgeonFlag!!.`surgeon$dispatch`("4", instrument)
            return
        }
        onBackPressed()
    }

    companion object {
        @Transient
        private var surgeonFlag: ISurgeon? = null

        /** Opens the page of the feeds the user follows. */
        @JvmStatic
        fun start(context: Context) {
            // Starts the activity with a plain Intent and no extra flags.
            context.startActivity(Intent(context, MyFavorActivity::class.java))
        }
    }
}
