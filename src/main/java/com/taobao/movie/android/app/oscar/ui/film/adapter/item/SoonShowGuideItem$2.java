package com.taobao.movie.android.app.oscar.ui.film.adapter.item;

import android.view.View;

import com.taobao.movie.android.app.oscar.ui.film.adapter.SoonShowGuidePagerAdapter;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTFacade;
import com.taobao.movie.android.sdk.infrastructure.usertrack.ViewOnClickListener;
import com.taobao.movie.combolist.component.ComboViewHolder;

import java.util.List;

class SoonShowGuideItem$2 extends ViewOnClickListener {
    final SoonShowGuideItem item;
    final ComboViewHolder holder;
    final SoonShowGuidePagerAdapter adapter;
    final List tabViews;

    SoonShowGuideItem$2(SoonShowGuideItem item, List tabViews, ComboViewHolder holder, SoonShowGuidePagerAdapter adapter) {
        this.item = item;
        this.tabViews = tabViews;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClicked(View v) {
        int index = tabViews.indexOf(v);
        item.selectTab(holder.getContext(), index, tabViews);
        item.fromTabClick = true;
        adapter.updateScrollStates(index, item.fromTabClick);
        // The flag stays true only when the pager is about to change page, so onPageSelected sees
        // it and skips a second scroll-state update. When the tab is already the current page no
        // selection follows, so the flag is cleared here.
        item.fromTabClick = item.monthPager.getCurrentItem() != index;
        item.monthPager.setCurrentItem(index);
        UTFacade.sendEvent(item.pageName, "MonthSwitch_Clicked", new String[0]);
    }
}
