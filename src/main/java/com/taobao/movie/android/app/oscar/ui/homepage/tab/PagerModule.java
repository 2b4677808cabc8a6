/*
 * Contract for the home page tab pager. It accepts data to post or refresh, sets its top margin by
 * whether tabs exist, and switches tabs by type. It also exposes the current fragment, page count,
 * underlying ViewPager and per-tab theme, and refreshes the current theme or all pages.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.tab;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.taobao.movie.android.integration.oscar.uiInfo.PositionTab;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PagerModule {

    void postData(@NotNull Object data);

    void setRefreshData(@NotNull Object data);

    /* 设置顶部距离 */
    void setPagerTopMargin(boolean hasTabs);

    /* 切换tab */
    void jump2TabByType(int type);

    /* 当前选中fragment */
    @Nullable
    Fragment currentFragment();

    void refreshCurrentTheme();

    int itemCount();

    @Nullable
    ViewPager getViewPager();

    int getTheme(@Nullable PositionTab tab);

    void refreshAll();

}
