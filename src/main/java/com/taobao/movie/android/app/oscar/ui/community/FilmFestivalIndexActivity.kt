/*
 * Shows the film festival page inside R.id.film_festival_content. start packs the caller's source
 * tag into the intent as key_page_from. onCreate copies that tag into the arguments of a new
 * FilmFestivalIndexFragment, installs the layout's toolbar as the action bar and adds the fragment
 * only on a fresh start. initTitleBar overrides the base activity's title bar setup with a bold
 * title, a back button and a divider line.
 */
package com.taobao.movie.android.app.oscar.ui.community

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import com.taobao.movie.android.app.oscar.ui.community.fragment.FilmFestivalIndexFragment
import com.taobao.movie.android.commonui.component.BaseToolBarActivity
import com.taobao.movie.android.commonui.widget.MTitleBar
import com.taobao.movie.android.commonui.widget.MToolBar
import com.taobao.movie.android.community.R
import unnamed.ImmersionStatusBar

class FilmFestivalIndexActivity : BaseToolBarActivity() {

    private lateinit var mFragment: FilmFestivalIndexFragment
    private lateinit var toolbar: MToolBar

    override fun initTitleBar(titlebar: MTitleBar?) {
        titlebar?.setTitle("电影节")
        titlebar?.setLeftButtonText(getString(R.string.icon_font_titlebar_back))
        // Routes the back button through onBackPressed so it behaves like the system back key.
        titlebar?.setLeftButtonListener { onBackPressed() }
        titlebar?.setLineVisable(true)
        titlebar?.titleTextView?.setTypeface(Typeface.DEFAULT_BOLD)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ImmersionStatusBar.immerse(window)
        ImmersionStatusBar.setStatusBarMode(this, true)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_film_festival)
        startExpoTrack(this)
        mFragment = FilmFestivalIndexFragment()
        mFragment.arguments = Bundle().apply {
            // When the page was opened without this extra, the argument is stored as null.
            putString("key_page_from", intent?.getStringExtra("key_page_from"))
        }
        initToolbar()
        // On restore the manager re-adds its saved fragment, so adding here would stack a
        // duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().let {
                it.add(R.id.film_festival_content, mFragment)
                it.commitAllowingStateLoss()
            }
        }
    }

    protected fun initToolbar() {
        // The cast throws if the layout lacks an MToolBar with this id.
        toolbar = findViewById(R.id.toolbar) as MToolBar
        toolbar.setType(1)
       setSupportActionBar(toolbar)
    }

    companion object {
        fun start(context: Context?, thirdPartFrom: String?){
            // A null context makes the call do nothing.
            if(context == null) return
            val intent = Intent(context, FilmFestivalIndexActivity::class.java)
            intent.putExtra("key_page_from", thirdPartFrom)
            context.startActivity(intent)
        }
    }
}
