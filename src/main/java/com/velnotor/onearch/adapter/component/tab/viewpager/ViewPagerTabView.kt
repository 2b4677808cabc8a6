/*
 * Tab view that shows each component's holder as a page of a GenericTabViewPager linked to the
 * TabLayout. On init it finds the pager, sets a fade-in page transformer with reversed drawing
 * order, and lets page swipes update the selected tab. When holders are created, it installs a
 * GenericTabAdapter and restores the stored selected tab. Selecting a tab resizes the pager to
 * that page.
 */
package com.velnotor.onearch.adapter.component.tab.viewpager

import android.view.View

import com.velnotor.onearch.adapter.R
import com.velnotor.onearch.adapter.component.tab.generic.GenericTabView
import com.google.android.material.tabs.TabLayout
import com.youku.arch.v3.IItem
import com.youku.arch.v3.adapter.VBaseHolder
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.view.render.GenericRenderConfig

open class ViewPagerTabView(view: View) : GenericTabView(view) {
    val viewPager: GenericTabViewPager


    override fun onViewHoldersCreated(componentViewHolders: List<VBaseHolder<IItem<ItemValue>, GenericRenderConfig>>) {
        viewPager.adapter = GenericTabAdapter(
            viewpager = viewPager,
            componentViewHolders = componentViewHolders
        )
        viewPager.adapter?.notifyDataSetChanged()
        tabLayout?.let {
            // The bounds check skips showing a component for a stored position past the last tab,
            // such as position 3 when there are 3 tabs.
            updateSelectedTab(currentSelectedTabPosition, tabLayout!!, false)
            if (currentSelectedTabPosition < it.tabCount)
                showCurrentComponent(currentSelectedTabPosition, false)
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        super.onTabSelected(tab)
        viewPager.resetHeight(tab.position)
    }

    override fun setupComponentView(view: View, position: Int) {
        // Switching component moves the pager with smooth scrolling, and the pager turns jumps of
        // more than one page into a single animated step.
        viewPager.setCurrentItem(position, true)
    }

    init {
        viewPager = view.findViewById(R.id.view_pager)
        viewPager.setPageTransformer(true, PageTransformerScrollFadeIn())
        viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
    }
}
