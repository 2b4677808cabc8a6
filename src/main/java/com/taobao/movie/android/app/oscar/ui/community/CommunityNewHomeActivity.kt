/*
 * Hosts the community home page by placing one fragment in the R.id.main_community_fragment
 * container. onCreate sets up the immersive status bar, registers with ActivityConfigHelper, and
 * asks the companion's createFragment for the fragment, which it tags with isTabStyle=false.
 * createFragment prefers a fragment from a creator installed through setFragmentCreator and falls
 * back to CommunityNewHomeFragment, so the creator only applies to pages created after it is set.
 */
package com.taobao.movie.android.app.oscar.ui.community

import android.content.res.Configuration
import android.os.Bundle
import com.taobao.movie.android.app.oscar.ui.community.fragment.CommunityNewHomeFragment
import com.taobao.movie.android.app.oscar.ui.community.listener.ICommunityFragmentCreator
import com.taobao.movie.android.commonui.component.BaseToolBarActivity
import com.taobao.movie.android.community.R
import unnamed.ActivityConfigHelper
import unnamed.ImmersionStatusBar

class CommunityNewHomeActivity : BaseToolBarActivity() {
    private lateinit var mFragment: androidx.fragment.app.Fragment

    override fun onConfigurationChanged(newConfig: Configuration) {
        // The super call is passed as a lambda, so it runs only if and when ActivityConfigHelper
        // invokes it.
        ActivityConfigHelper.Companion.onConfigurationChanged(this, newConfig) {
            super.onConfigurationChanged(newConfig)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ImmersionStatusBar.immerse(window)
        ImmersionStatusBar.setStatusBarMode(this, true)
        super.onCreate(savedInstanceState)
        ActivityConfigHelper.Companion.register(this)
        setContentView(R.layout.activity_community_new_home)
        // A new fragment is built on every onCreate, but after recreation the manager restores its
        // own copy, so this instance is not the one on screen.
        mFragment = createFragment().apply {
            val args = Bundle().apply {
                putBoolean("isTabStyle", false)
            }
            arguments = args
        }
        startExpoTrack(this)
        // Adding only on a fresh start avoids a second fragment stacked over the restored one.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().let {
            it.add(R.id.main_community_fragment, mFragment)
            it.commitAllowingStateLoss()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Paired with the register call in onCreate.
        ActivityConfigHelper.Companion.unregister(this)
    }


    companion object {
        // Lets another module supply the fragment shown on this page
        private var fragmentCreator: ICommunityFragmentCreator? = null

        /**
         * Held statically, it stays in effect for every later page until replaced.
         */
        fun setFragmentCreator(creator: ICommunityFragmentCreator){
            fragmentCreator = creator
        }

        fun createFragment(): androidx.fragment.app.Fragment{
            val fragment = fragmentCreator?.getCommunityFragment()
            // A missing creator or a null result both fall back to the default fragment.
            return fragment ?: CommunityNewHomeFragment()
        }
    }
}
