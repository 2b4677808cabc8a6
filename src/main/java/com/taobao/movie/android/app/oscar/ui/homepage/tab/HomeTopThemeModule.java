/*
 * Contract for styling the home page top area: banner and tab color lists, alpha, a theme color
 * tied to a tab, whether tabs exist, and a forced background color.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.tab;

import com.taobao.movie.android.integration.oscar.uiInfo.PositionTab;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public interface HomeTopThemeModule {

    void setBannerColors(@Nullable int[] colors);

    void setTabColors(@Nullable List<Integer> colors);

    void setAlpha(float alpha);

    void setTheme(int color, @Nullable PositionTab tab);

    void setHasTabs(boolean hasTabs);

    void setForceTopBgColor(int color);
}
