/*
 * Hosts the calendar screen. It picks a theme and makes sure the launch intent carries a target
 * URL. It then sets up a title bar with back and share actions, and adds NewCalendarV2Fragment
 * with the intent extras as its arguments. Both the default URI and the shared link branch on
 * whether the client name matches APPClient.TPP.
 */
package com.alibaba.pictures.bricks.channel

import android.content.Intent
import android.os.Bundle
import android.view.Window
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.base.PicturesBaseActivity
import com.alibaba.pictures.bricks.view.BricksSimpleTitleLayout
import com.alibaba.pictures.cornerstone.APPClient
import unnamed.AppEntry
import unnamed.AppEnvironment
import unnamed.ArgsBuilder
import unnamed.ShareManagerFacade
import unnamed.UtTracker
import unnamed.isPioneerOpen

class NewCalendarV2Activity : PicturesBaseActivity() {

    companion object {
        const val DEFAULT_CALENDAR_H5_PRE_URL = "https://pre.shows.example/shows/pages/show-calendar.html"
        const val DEFAULT_CALENDAR_H5_ONLINE_URL = "https://m.shows.example/shows/pages/show-calendar.html"
        const val DEFAULT_CALENDAR_SHARE_IMG_URL = "https://img.cdn.example/imgextra/i2/O1CN01xjKPc21xmdhRd4rpp_!!6000000006486-2-tps-500-550.png"
        const val DEFAULT_PP_CALENDAR_H5_ONLINE_URL = "https://m.movies.example/shows/pages/show-calendar.html"
        /**
         * Fallback target URI for the TPP client; unlike the other one, it also asks for
         * needRank=1.
         */
        private const val TPP_DEFAULT_CALENDAR_URI =
            "moviesapp://cms_common_second_v3?" +
                "patternName=dm_calendar_node&" +
                "patternVersion=2.0&" +
                "dateType=10&" +
                "sortType=10&" +
                "needRank=1"
        private const val DAMAI_DEFAULT_CALENDAR_URI =
            "showsapp://cms_common_second_v3?" +
                "patternName=dm_calendar_node&" +
                "patternVersion=2.0&"+
                "dateType=10&"+
                "sortType=10"
        /**
         * Key read through AppEntry.getNotifyGroups() when sharing; a value stored under it
         * replaces the built-in share URL.
         */
        const val ORANGE_CONFIG_KEY_CALENDAR_H5 = "calendar_page_share_url"

        private fun getDefaultUri(): String {
            return if (AppEnvironment.appClientName == APPClient.TPP.clientName) TPP_DEFAULT_CALENDAR_URI else DAMAI_DEFAULT_CALENDAR_URI
        }
    }

    private var utPageName: String? = "perform_calendar"

    override fun getUtPageName(): String? {
        return utPageName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The window feature and theme are set before super.onCreate and setContentView, where
        // changing them is still accepted.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)

        val appEnv = AppEnvironment
        // Short-circuits: without a config provider, isPioneerOpen is never called and the classic
        // theme is used.
        if (appEnv.appConfigProvider != null && appEnv.isPioneerOpen()) {
            setTheme(R.style.NoAnimThemeNew_FromCommonBusiness_Pioneer)
        } else {
            setTheme(R.style.NoAnimThemeNew_FromCommonBusiness_Classic)
        }
        super.onCreate(savedInstanceState)

        // Runs before the fragment is built, so the intent read below already holds a target URL.
        ensureInjectedTargetUrl()
        setContentView(R.layout.activity_new_calendar_v2)

        val topBar = findViewById<BricksSimpleTitleLayout>(R.id.channel_id_stl)
        topBar.enableImmersiveMode(this)
        topBar.showShareBtn(true, 1)

        topBar.shareView?.also {
            UtTracker.tracker.bindView(it).setParams("perform_calendar", "top", "share").send()
        }

        topBar.alpha = 0f
        topBar.switchMode(true)
        topBar.enableDivider(false)
        topBar.setListener(object : BricksSimpleTitleLayout.OnBtnClickListener {
            override fun onBackClick() {
                finish()
            }

            override fun onShareClick() {
                UtTracker.tracker.event().setParams("perform_calendar", "top", "share").send()

                val shareParams = Bundle()
                shareParams.putString("title", "星河演出日历")
                shareParams.putString("message", "挑合适时间，选想看演出～")

                // Used only when the config key has no value. For example,
                // DEFAULT_PP_CALENDAR_H5_ONLINE_URL is used when isTPPApp() is true.
                val h5url = if (isTPPApp()) {
                    DEFAULT_PP_CALENDAR_H5_ONLINE_URL
                } else {
                    DEFAULT_CALENDAR_H5_ONLINE_URL
                }

                shareParams.putString("producturl", AppEntry.getNotifyGroups().getString(ORANGE_CONFIG_KEY_CALENDAR_H5, h5url))
                shareParams.putString("imageurl", DEFAULT_CALENDAR_SHARE_IMG_URL)
                shareParams.putString("from_source", "NewCalendarV2")

                ShareManagerFacade.doShare(this@NewCalendarV2Activity, shareParams, window?.decorView)
            }
        })

        val fragment = NewCalendarV2Fragment()
        val args = Bundle()
        val extras = intent.extras
        // When the intent has no extras, the arguments stay empty and carry no channel_page_type.
        if (extras != null) {
            args.putAll(extras)
            args.putString("channel_page_type", "calendar")
        }
        fragment.arguments = args

        // commitAllowingStateLoss lets the add go through even after state was saved, though it
        // may then be lost on restore.
        supportFragmentManager.beginTransaction()
                .add(R.id.channel_fragment_container, fragment)
                .commitAllowingStateLoss()
    }

    /**
     * Acts only when the intent lacks a target URL. It injects getDefaultUri() into the current
     * intent, or into a new Intent if there is none. setIntent then installs that intent, so later
     * reads see it.
     */
    private fun ensureInjectedTargetUrl() {
        val argsBuilder = ArgsBuilder
        if (!argsBuilder.hasTargetUrl(intent)) {
            val injectIntent = intent ?: Intent()
            argsBuilder.injectTargetUrl(injectIntent, getDefaultUri())
            setIntent(injectIntent)
        }
    }

    override fun setUtPageName(utPageName: String?) {
        this.utPageName = utPageName
    }

    override fun enableUTReport(): Boolean {
        return true
    }

    fun isTPPApp(): Boolean {
        return AppEnvironment.appClientName == APPClient.TPP.clientName
    }
}
