/*
 * Supplies the home ViewPager's pages, one per tab of the current IHomeConfig, building each
 * page's fragment from the tab's type. One HomeRecommendFragment is created with the adapter and
 * its class is registered through addKeepAliveClass. updateHomeConfig swaps in a new config,
 * compares its tabs against the last known tabs position by position, and stores the result in
 * tabsChanged. getItemPosition reads tabsChanged to rebuild every page or keep them all, so the
 * flag must be set before notifyDataSetChanged, as it is. Every method and the currentHomeConfig
 * getter first return surgeonFlag's result when InstrumentAPI reports their key supported.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.adapter

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.PagerAdapter
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.app.community.CommunityNewHomeInTppFragment
import com.taobao.movie.android.app.oscar.ui.homepage.v2.fragment.HomeRecommendFragment
import com.taobao.movie.android.app.oscar.ui.smartvideo.fragment.VideoListVerticalFragment
import com.taobao.movie.android.app.oscar.ui.smartvideo.model.VerticalVideoMo
import com.taobao.movie.android.app.presenter.video.VideoColdStartManager
import com.taobao.movie.android.app.video.combo.VideoComboFragment
import com.taobao.movie.android.common.h5windvane.MovieHomeWindvaneFragment
import com.taobao.movie.android.commonutil.LocalEventBus
import com.taobao.movie.android.integration.oscar.uiInfo.IHomeConfig
import com.taobao.movie.android.integration.oscar.uiInfo.PositionTab
import com.galvemex.android.h5container.ui.GalveMexH5Fragment
import unnamed.LocalEvent
import unnamed.UrlHelper

class HomePagerAdapter(
    fm: FragmentManager?,
    homeConfig: IHomeConfig
) : BaseFragmentPagerAdapter(fm) {

    /**
     * Replaced by updateHomeConfig; getCount and createFragment always read tabs from the current
     * value.
     */
    private var homeConfig: IHomeConfig = homeConfig
    private val recommendFragment: HomeRecommendFragment = HomeRecommendFragment()
    /**
     * Holds the last comparison result until the next updateHomeConfig call.
     */
    private var tabsChanged = false

    private var previousTabs: List<PositionTab>? = null

    /**
     * Baseline for the change check, seeded in init and replaced after each comparison.
     */
    private var tabs: List<PositionTab>? = null

    val currentHomeConfig: IHomeConfig
        get() {
            val instrument = arrayOf<Any>(this)
            if (InstrumentAPI.support(surgeonFlag, "2")) {
                return surgeonFlag!!.`surgeon$dispatch`("2", instrument) as IHomeConfig
            }
            return homeConfig
        }

    init {
        addKeepAliveClass(HomeRecommendFragment::class.java)
        // If the constructor's config has null tabs, the first update counts as changed.
        tabs = homeConfig.tabs
    }

    fun updateHomeConfig(homepageVO: IHomeConfig) {
        val instrument = arrayOf<Any>(this, homepageVO)
        if (InstrumentAPI.support(surgeonFlag, "13")) {
            surgeonFlag!!.`surgeon$dispatch`("13", instrument)
            return
        }
        previousTabs = homeConfig.tabs
        homeConfig = homepageVO
        var changed = run {
            val changeInstrument = arrayOf<Any>(this)
            if (InstrumentAPI.support(surgeonFlag, "15")) {
                surgeonFlag!!.`surgeon$dispatch`("15", changeInstrument) as Boolean
            } else {
                val newTabs = homeConfig.tabs
                // This local shadows the field of the same name, so the comparison baseline is
                // tabs, not the field set a few lines above.
                val previousTabs = tabs
                // with no known tabs yet, everything counts as changed
                if (previousTabs == null) return@run true
                // Known old tabs but a null new list counts as unchanged.
                if (newTabs == null) return@run false
                // Only equal indices are compared, so length alone never counts: old [A,B] and new
                // [A,B,C] give false, and so do old [A,B,C] and new [A,B].
                for ((index, newTab) in newTabs.withIndex()) {
                    for ((index1, preTab) in previousTabs.withIndex()) {
                        // A tab counts as different only by id or name; other fields such as type
                        // or url are not compared.
                        if (index == index1 && (preTab.id != newTab.id || preTab.name != newTab.name)) {
                            return@run true
                        }
                    }
                }
                return@run false
            }
        }
        tabsChanged = changed
        tabs = homepageVO.tabs
        // Causes the pager to query getItemPosition for each page, which answers from tabsChanged.
        notifyDataSetChanged()
    }

    override fun getItemPosition(`object`: Any): Int {
        val instrument = arrayOf(this, `object`)
        if (InstrumentAPI.support(surgeonFlag, "12")) {
            return surgeonFlag!!.`surgeon$dispatch`("12", instrument) as Int
        }
        // When changed, every existing page is dropped and recreated; otherwise all are kept in
        // place.
        return if (tabsChanged) {
            PagerAdapter.POSITION_NONE
        } else {
            PagerAdapter.POSITION_UNCHANGED
        }
    }

    override fun getCount(): Int {
        val instrument = arrayOf<Any>(this)
        if (InstrumentAPI.support(surgeonFlag, "11")) {
            return surgeonFlag!!.`surgeon$dispatch`("11", instrument) as Int
        }
        // A null tab list yields zero pages.
        return homeConfig.tabs?.size ?: 0
    }

    override fun createFragment(position: Int, container: ViewGroup): Fragment {
        val instrument = arrayOf<Any>(this, position, container)
        if (InstrumentAPI.support(surgeonFlag, "10")) {
            return surgeonFlag!!.`surgeon$dispatch`("10", instrument) as Fragment
        }
        // A null tab list or any unlisted type falls to the else branch, which returns an empty
        // Fragment.
        val tab = homeConfig.tabs?.get(position)
        return when (tab?.type) {
            // Returns the same instance on every call rather than a new fragment.
            3 -> recommendFragment
            7 -> VideoComboFragment.newInstance(tab.targetId, false)
            6 -> CommunityNewHomeInTppFragment()
            4 -> {
                val h5: GalveMexH5Fragment = MovieHomeWindvaneFragment()
                val bundle = Bundle()
                // Appends isDyTab=true to the tab's url before it is passed to the H5 page as
                // "url".
                val url: String = UrlHelper.addParam(tab.url, false, PARAM_DY_TAB, "true")
                bundle.putString("url", url)
                bundle.putString("hidenavbar", "1")
                bundle.putBoolean("showProgress", false) // 不使用H5默认的进度条
                bundle.putBoolean("ut_enable", true)
                h5.arguments = bundle
                // Load success and load error post the same LocalEvent, so listeners get one
                // signal however loading ends.
                h5.setPageLoadFinishListener { view, url ->
                    LocalEventBus.getDefault()
                        .post(LocalEvent(1, null, 2))
                }

                h5.setPageLoadErrorListener { view, errorCode, description, failingUrl ->
                    LocalEventBus.getDefault()
                        .post(LocalEvent(1, null, 2))
                }

                // The pager container is handed to the H5 fragment as its scrollable parent.
                h5.setScrollableViewParent(container)
                h5
            }
            8 -> {
                val videoListFragment = VideoListVerticalFragment()
                val arg = Bundle()
                val verticalVideoMo = VerticalVideoMo()
                verticalVideoMo.pageFrom = 8
                // The video model is taken from VideoColdStartManager when the page is created,
                // not when it is shown.
                verticalVideoMo.smartVideoMo = VideoColdStartManager.instance.getSmartVideoMo()
                arg.putSerializable("verticalVideo", verticalVideoMo)
                arg.putInt("key_page_from", 8)
                arg.putBoolean("key_tab_style", true)
                videoListFragment.arguments = arg
                videoListFragment
            }
            else -> Fragment()
        }
    }

    companion object {
        @Transient
        private var surgeonFlag: ISurgeon? = null

        /**
         * Query parameter name added to H5 tab urls in createFragment.
         */
        private const val PARAM_DY_TAB = "isDyTab"
    }
}
