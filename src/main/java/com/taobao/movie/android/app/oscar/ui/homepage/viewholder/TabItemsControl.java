package com.taobao.movie.android.app.oscar.ui.homepage.viewholder;

import com.taobao.movie.android.commonui.widget.tablayout.ITabsControl;
import com.taobao.movie.android.commonui.widget.tablayout.TabItem;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * The tabs of the home coming-soon card: the items the holder built, and the selected tab type
 * (0 at first, like the holder's currentTabIndex).
 */
public class TabItemsControl implements ITabsControl {

    private final List<TabItem> tabItems;

    private int currentTabIndex;

    public TabItemsControl(List<TabItem> tabItems) {
        this.tabItems = tabItems;
    }

    @Override
    public int getCurrentTabIndex() {
        return currentTabIndex;
    }

    @Override
    public void setCurrentTabIndex(int index) {
        currentTabIndex = index;
    }

    @NotNull
    @Override
    public List<TabItem> getTabItems() {
        return tabItems;
    }
}
