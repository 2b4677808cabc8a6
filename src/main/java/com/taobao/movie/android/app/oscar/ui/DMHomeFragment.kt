/*
 * Hosts the home page on top of the base home fragment by supplying its guide bar, layout and page
 * name, and reloads the page loader when a login broadcast reports code 0 or 3 or when the guide
 * bar reports a city change. onViewCreated restyles the pull-to-refresh header and sizes the guide
 * bar placeholder from the guide bar's own height calculation. It also registers the login
 * receiver, which onDestroyView unregisters. A bus event carrying an item id shows the want-see
 * tip, with default content when the presenter does not show it.
 */
package com.taobao.movie.android.app.oscar.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import cn.ixtanix.commonbusiness.base.PermissionsHelper
import cn.ixtanix.rank.view.WantSeeTips

import com.alibaba.pictures.bricks.home.DMHomePageBaseFragment
import com.alibaba.pictures.bricks.home.DMHomePageBaseGuideBar
import com.alibaba.pictures.bricks.view.IRefreshHeaderContent
import com.velnotor.onearch.adapter.state.StateViewManager
import com.velnotor.oneservice.config.ConfigProviderProxy
import com.taobao.movie.android.common.login.LoginHelper
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.model.RegionMo
import com.youku.arch.v3.util.ColorUtil
import com.youku.kubus.Event
import com.youku.kubus.Subscribe

import unnamed.AppContext2
import unnamed.HomeStateViewProvider
import unnamed.LoginManagerProxy
import unnamed.Logger4
import unnamed.PopupManager
import unnamed.WantSeeTipsPresenter

class DMHomeFragment : DMHomePageBaseFragment(),
    DMHomePageGuideBar.OnCitySelectChangeListener {
    override fun createGuideBar(): DMHomePageBaseGuideBar {
        // Passes this fragment both as the owner and as the city listener, so city changes come
        // back through onCitySelectChanged.
        return DMHomePageGuideBar(requireActivity(), this, this)
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_home_dm
    }

    /**
     * Only receives broadcasts between its registration in onViewCreated and its removal in
     * onDestroyView; a missing extra reads as -1 and is ignored.
     */
    private var loginReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val loginResult = intent.getIntExtra("ACTION_LOGIN_RESULT_KEY", -1)
            // only the login result codes 0 and 3 trigger a reload
            if (loginResult == 0 || loginResult == 3) {
                pageLoader.reload()
            }
        }
    }

    override fun onCitySelectChanged(regionMo: RegionMo?) {
        // The region argument is not used here; any reported city change simply reloads the whole
        // page.
        pageLoader.reload()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keyed by getPageName(), so the provider is registered under this page's own name.
        StateViewManager.getInstance().register(getPageName(), HomeStateViewProvider())

        // Runs on every creation of the fragment, so a recreated fragment checks popups for the
        // same scene again.
        PopupManager.getInstance().checkPopup(requireActivity(), scene = "performTab")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundColor(ColorUtil.parseColorSafely("#f4f5f6"))
        // The local copy lets the smart cast to IRefreshHeaderContent hold for a property that
        // could otherwise change between the check and the use.
        val refreshHeader = refreshHeader
        if (refreshHeader is IRefreshHeaderContent) {
            // The pull-down prompt is blanked, while a text is still shown during refreshing.
            refreshHeader.setPullDownToRefreshText("")
            refreshHeader.setRefreshingText("起飞咯~")
        }
        // fix style
        val headerView = this.refreshHeader?.view
        headerView?.setBackgroundColor(ColorUtil.parseColorSafely("#00000000"))

        // 兼容导航栏高度变化
        guideBar?.apply {
            val guidePlaceHolder = realView?.findViewById<View>(R.id.guide_bar_place_holder)
            guidePlaceHolder?.apply {
                // Builds new layout params rather than editing the old ones, so any RelativeLayout
                // rules from the XML are dropped; the height comes from the guide bar, e.g. 80dp
                // plus the status bar height on API 23 and later.
                layoutParams = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    getHomeGuideHeightHeight(requireActivity())
                )
            }
        }

        realView?.findViewById<View>(R.id.pull_refresh_bg)?.apply {
            // once laid out, move the background above the top edge and show it
            post {
                // The padding uses the height measured after layout, e.g. a 120 px view gets a top
                // padding of -120.
                setPadding(0, -height, 0, 0)
                visibility = View.VISIBLE
            }
        }

        // Paired with the unregister in onDestroyView, so each recreated view registers again only
        // after the previous one was removed.
        LoginHelper.registerReceiver2(loginReceiver)
    }

    override fun onDestroyView() {
        // Unregistered before the base teardown, so no reload is started for a view that is being
        // destroyed.
        LoginHelper.unregisterReceiver2(loginReceiver)
        super.onDestroyView()
    }

    fun onDoubleClick() {
        scrollToTop()
    }

    @Subscribe(eventType = ["EventBus://fragment/notification/home/item/follow-request"])
    fun receiveProjectFollowEvent(event: Event) {
        // Expects the data to be a Map with a String under "id"; other types make these casts
        // throw, while a missing id passes null on.
        val followIDMap = event.data as Map<*, *>
        val followID = followIDMap["id"] as String?

        showWantSee(followID)
    }

    private fun showWantSee(plaid: String?) {
        // If the tip view is not found, or realView is null, nothing is shown.
        val wantSeeTips = realView?.findViewById<WantSeeTips>(R.id.want_see_tips)
        wantSeeTips?.apply {
            setPageSource(WantSeeTips.PageSource.HomePage)
            val wantTipsPresenter = WantSeeTipsPresenter()
            // A true result means the presenter already handled the tip, so the default content
            // below is skipped.
            if (wantTipsPresenter.showWantSeeTips(
                    requireActivity(),
                    plaid,
                    wantSeeTips
                )
            ) {
                return
            }
            Logger4.d("DMHomeFragment", "showWantSee 演出点击详情使用默认数据")
            var sp = WantSeeTips.PageSource.Default
            sp.setTitle("已加入「我的淘票票时光」")
            // The subtitle is chosen by whether app notifications are enabled at the moment the
            // tip is shown.
            sp.setSubTitle(
                if (PermissionsHelper.isNotificationEnabled(AppContext2.getInstance()))
                    "已加入我的淘票票时光，开售时提醒你～"
                else
                    "没有开启提醒，容易错过重要信息哦～"
            )

            sp.setJumpUrl("tbmovie://taobao.com/profile")
            setPageSource(sp)
            showAnim()
        }
    }

    override fun getPageName(): String {
        return "dm_home"
    }

    override fun refreshHomeFragment(cleanAll: Boolean) {
        super.refreshHomeFragment(cleanAll)
        // Runs after the base refresh and only ever hides the sticky header, when the user is
        // logged out or the recommend config is unavailable; nothing here makes it visible again.
        if (!LoginManagerProxy.isLogin() || !ConfigProviderProxy.isDMRecommendAvailability()) {
            stickyHeaderView?.visibility = View.GONE
        }
    }
}
