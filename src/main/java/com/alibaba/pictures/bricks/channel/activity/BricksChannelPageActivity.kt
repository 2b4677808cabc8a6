/*
 * Hosts one channel tab fragment. onCreate reads a TabExtra and a page type from the launching
 * intent, picks a theme, inflates the layout, and passes both values as arguments to a new
 * BricksChannelPageTabFragment placed in the container. Later intents that reach onNewIntent reuse
 * that fragment and forward a valid TabExtra to it to select a tab. The responsive layout
 * controller is created at the start of onCreate and released in onDestroy.
 */
package com.alibaba.pictures.bricks.channel.activity

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.Window
import androidx.fragment.app.Fragment
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.base.PicturesBaseActivity
import com.alibaba.pictures.bricks.bean.TabExtra
import com.alibaba.pictures.bricks.util.Constants
import unnamed.AppEntry
import unnamed.AppEnvironment
import unnamed.ResponsiveLayoutController
import unnamed.ResponsiveLayoutManager
import unnamed.isPioneerOpen

class BricksChannelPageActivity : PicturesBaseActivity() {

    companion object {
        private const val LOGIN_RESULT = 1008
    }

    private var mChannelTabFragment: BricksChannelPageTabFragment? = null
    private var mTabExtra: TabExtra? = null
    private var mResponsiveActivityStateManager: ResponsiveLayoutController? = null
    private var utPageName: String? = null
    private var mChannelPageType: String? = null
    private var mCurrentCity: String? = null

    fun initView() {
    }

    /**
     * A null fragment is ignored. replace drops any fragment already in
     * channel_fragment_container. commitAllowingStateLoss lets the commit go through even after
     * state has been saved, at the risk of losing it on restore.
     */
    private fun addFragment(fragment: Fragment?) {
        if (fragment == null) {
            return
        }
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.replace(R.id.channel_fragment_container, fragment)
        transaction.commitAllowingStateLoss()
    }

    /**
     * 初始化需要的页面数据，获取上级全局参数
     */
    private fun initBundle() {
        // This runs before super.onCreate so both fields are ready when the fragment arguments are
        // built. With a null intent both fields stay null.
        if (intent == null) {
            return
        }
        mTabExtra = TabExtra.fromIntent(intent)
        mChannelPageType = intent.getStringExtra(Constants.IntentKeys.pageTypeKey())
    }

    /**
     * UT页面PageName
     */
    override fun getUtPageName(): String? {
        // The name is derived from the page type by the fragment's static helper, so it depends on
        // initBundle having run.
        return BricksChannelPageTabFragment.getPageName(mChannelPageType)
    }

    /**
     * 是否开启UT
     */
    override fun enableUTReport(): Boolean {
        return true
    }

    override fun setUtPageName(utPageName: String?) {
        this.utPageName = utPageName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        mResponsiveActivityStateManager = ResponsiveLayoutManager.create(this)
        // Window features and setTheme must be applied before super.onCreate and setContentView,
        // which is why these steps come first.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        initBundle()
        // The pioneer theme is used only when a config provider exists and the pioneer flag is on;
        // every other case gets the classic theme.
        if (AppEnvironment.getAppConfigProvider() != null && AppEnvironment.isPioneerOpen()) {
            setTheme(R.style.NoAnimThemeNew_FromCommonBusiness_Pioneer)
        } else {
            setTheme(R.style.NoAnimThemeNew_FromCommonBusiness_Classic)
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bricks_channel_page_activity_layout)
        startExpoTrack(this)

        val bundle = Bundle()
        // The TabExtra goes into the arguments only when isValidExtra passes. The page type is
        // always put, even when null.
        mTabExtra?.let {
            if (it.isValidExtra()) {
                bundle.putParcelable(Constants.IntentKeys.tabExtraKey(), mTabExtra)
            }
        }
        bundle.putString(Constants.IntentKeys.pageTypeKey(), mChannelPageType)
        mChannelTabFragment = BricksChannelPageTabFragment()
        mChannelTabFragment?.arguments = bundle
        addFragment(mChannelTabFragment)
    }

    override fun onDestroy() {
        ResponsiveLayoutManager.release(this)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // This replaces the stored intent so that later getIntent calls see the newest one.
        setIntent(intent)
        if (intent != null) {
            mTabExtra = TabExtra.fromIntent(intent)
            // Only a valid extra is forwarded to the existing fragment. The fragment is not
            // recreated and no new transaction is made.
            if (mTabExtra!!.isValidExtra()) {
                mChannelTabFragment?.setSelectTab(mTabExtra)
            }
            if (AppEntry.getDispatcher().debugable()) {
                AppEntry.getDeviceInfo().e("IntentTest", "onNewIntent tabExtra :" + AppEntry.getEventBus().toJsonString(mTabExtra))
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // The super call is handed over as a lambda, so ResponsiveLayoutManager decides when it
        // runs.
        ResponsiveLayoutManager.handleConfigurationChanged(this, newConfig) {
            super.onConfigurationChanged(newConfig)
        }
    }
}
