/*
 * Gives a tab's custom TextView a white rounded background and black text when the tab is selected
 * or reselected. When the tab is unselected, it gets a translucent dark rounded background and
 * lighter text instead. A tab whose custom view is not a TextView is left unchanged. The
 * unselected look matches the styling that VideoTagsTabLayout.configureTab gives each new tab, so
 * a tab looks the same before its first selection as after it loses selection.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.sortlist

import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.taobao.movie.android.home.R
import unnamed.DensityUtil4
import unnamed.ResourceUtils
import unnamed.ShapeBuilder

/** Restyles the tab's text view when its selection state changes. */
class TabStyleListener : TabLayout.OnTabSelectedListener {
    /**
     * Reselection repeats the selected styling, so tapping the current tab again never changes its
     * look.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {
        (tab.customView as? TextView)?.apply {
            ShapeBuilder.create()
                .setSolidColor(ResourceUtils.getColor(R.color.white))
                .setCornerRadius(DensityUtil4.dpToPx(14f))
                .applyTo(this)
            setTextColor(ResourceUtils.getColor(R.color.black))
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        (tab.customView as? TextView)?.apply {
            ShapeBuilder.create()
                .setSolidColor(ResourceUtils.getColor(R.color.white))
                .setCornerRadius(DensityUtil4.dpToPx(14f))
                .applyTo(this)
            setTextColor(ResourceUtils.getColor(R.color.black))
        }
    }


    override fun onTabUnselected(tab: TabLayout.Tab) {
        (tab.customView as? TextView)?.apply {
            ShapeBuilder.create()
                .setSolidColor(ResourceUtils.getColor(R.color.transparent_black_022))
                .setCornerRadius(DensityUtil4.dpToPx(14f))
                .applyTo(this)
            setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_60_white))
        }
    }
}
