/*
 * Keeps the month tabs in step with monthPager by highlighting the matching tab on each page
 * selection. The adapter's scroll states are updated only when the change did not come from a tab
 * click, because the click handler has already updated them.
 */
package com.taobao.movie.android.app.oscar.ui.film.adapter.item;

import android.support.v4.view.ViewPager;

import com.taobao.movie.android.app.oscar.ui.film.adapter.SoonShowGuidePagerAdapter;
import com.taobao.movie.combolist.component.ComboViewHolder;

import java.util.List;

class SoonShowGuideItem$3 implements ViewPager.OnPageChangeListener {
    final SoonShowGuideItem item;
    final ComboViewHolder holder;
    final SoonShowGuidePagerAdapter adapter;
    final List tabViews;

    SoonShowGuideItem$3(SoonShowGuideItem item, ComboViewHolder holder, List tabViews, SoonShowGuidePagerAdapter adapter) {
        this.item = item;
        this.holder = holder;
        this.tabViews = tabViews;
        this.adapter = adapter;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        item.selectTab(holder.getContext(), position, tabViews);
        if (!item.fromTabClick) {
            adapter.updateScrollStates(position, false);
        }
        // Clearing the flag after every selection means only the single page change started by a
        // tab click skips the update. Swipes that follow update normally.
        item.fromTabClick = false;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
