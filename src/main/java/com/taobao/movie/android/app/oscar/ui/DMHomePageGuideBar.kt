/*
 * Builds the home page top bar, with a city selector and a search entry that opens a custom search
 * page. The current city is read from the region service at construction. While the bar is
 * attached, a local city-changed broadcast refreshes the label and notifies the listener, which
 * the fragment uses to reload its page. Tapping the city area reports the configured click
 * tracking and opens city selection, and the bar also reports its height so the fragment can size
 * a placeholder.
 */
package com.taobao.movie.android.app.oscar.ui

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.widget.LinearLayout
import android.widget.TextView

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.alibaba.pictures.bricks.home.DMHomePageBaseGuideBar
import com.velnotor.oneservice.nav.Action
import com.velnotor.oneservice.ut.UserTrackProviderProxy
import com.taobao.movie.android.common.Region.RegionExtServiceImpl
import com.taobao.movie.android.commonui.component.BaseActivity
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.model.RegionMo

import unnamed.AppEntry
import unnamed.DensityUtil5
import unnamed.LocalBroadcastUtils
import unnamed.ScoreViewBinder
import unnamed.StatusBarUtils2
import unnamed.UiUtils

/**
 * The fragment is kept so that city broadcasts are only handled while it is still attached and
 * added.
 */
class DMHomePageGuideBar(context: Context, fragment: DMHomeFragment, private val onCitySelectChangeListener: OnCitySelectChangeListener) : DMHomePageBaseGuideBar(context) {

    private val fragment: DMHomeFragment

    /**
     * Null when the layout lacks these ids; the label update and the click listener are then
     * skipped.
     */
    private val selectCity: TextView? = findViewById(R.id.homepage_header_select_city)
    private val selectCityLayout: LinearLayout? = findViewById(R.id.homepage_header_select_city_layout)

    /**
     * Cached copy of the shown region, replaced only when the city code differs (see refreshCity).
     */
    private var regionMo: RegionMo? = null

    private val regionExtService: RegionExtServiceImpl = RegionExtServiceImpl()
    private val cityChangeBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Rereads the region from the service instead of from the intent, so the broadcast
            // needs no extras.
            if(UiUtils.isFragmentAttached(fragment)){
                refreshCity(regionExtService.getUserRegion())
            }
        }
    }

    override val layoutID: Int
        get() = R.layout.layout_dm_home_guide_bar

    override val searchBarBackgroundResID: Int
        get() = R.drawable.bg_dm_search_bar

    override val backgroundResID: Int
        get() = R.drawable.bg_dm_home_header

    override val searchTextViewResID: Int
        get() = R.layout.dm_page_search_bar_text

    // 使用自定义的搜索页面
    override fun jumpSearch(params: Bundle) {
        // The base handling runs first, then the same params are passed on to the search page
        // route.
        super.jumpSearch(params)
        val context: Context = context
        AppEntry.session.handleUrl(context, "damai://V1/SearchMainPage", params)
    }

    private fun refreshCity(regionMo: RegionMo?) {
        // Ignores null regions, empty city codes and a fragment that is no longer added.
        if(regionMo != null && !TextUtils.isEmpty(regionMo.cityCode) && fragment.isAdded){
            // A new copy is made only for a changed code, e.g. "a" to "b". The same code keeps the
            // old object and name, yet the listener below is still called, so the page reloads
            // even when the city is unchanged.
            if (this.regionMo == null
                    || !TextUtils.equals(regionMo.cityCode, this.regionMo!!.cityCode)) {
                this.regionMo = RegionMo(regionMo.regionName,regionMo.cityCode)
            }
            if(selectCity != null){
                selectCity!!.text = this.regionMo?.regionName
            }
            onCitySelectChangeListener.onCitySelectChanged(this.regionMo)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with the unregister in onDetachedFromWindow, so a detached bar stops reacting to
        // city changes.
        LocalBroadcastUtils.registerAction("ACTION_CITY_CHANGED", LocalBroadcastManager.getInstance(context), cityChangeBroadcastReceiver)
    }

    override fun onDetachedFromWindow() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(cityChangeBroadcastReceiver)
        super.onDetachedFromWindow()
    }

    /**
     * 获取高度
     */
    override fun getHomeGuideHeightHeight(activity: Activity): Int {
        // On API 23 and later the status bar is added, e.g. 80dp at density 3 gives 240 px, plus a
        // 72 px status bar for 312 px; older versions get the 240 px only.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            DensityUtil5.dpToPx(activity, 80F) + StatusBarUtils2.getStatusBarHeight(
                    activity
            )
        } else {
            DensityUtil5.dpToPx(activity, 80F)
        }
    }

    interface OnCitySelectChangeListener {
        fun onCitySelectChanged(regionMo: RegionMo?)
    }

    init {
        this.fragment = fragment

        // The initial label is set without calling the listener, so construction triggers no
        // reload.
        regionMo = regionExtService.userRegion
        selectCity?.text = regionMo?.regionName
        // city click: track it and open the city selection
        selectCityLayout?.setOnClickListener {
            val actions: Map<String, Action>? = mActions
            if (actions != null) {
                val action: Action? = actions["city"]
                if (action != null) {
                    action.trackInfo?.let { UserTrackProviderProxy.click(it, true) }
                }
            }

            // City selection opens even without a "city" action or tracking info; the cast
            // requires the bar's context to be a BaseActivity and throws otherwise.
            ScoreViewBinder.openCitySelect(context as BaseActivity)
        }
    }
}
