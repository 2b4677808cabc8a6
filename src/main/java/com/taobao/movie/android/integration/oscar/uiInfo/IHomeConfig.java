/*
 * Contract for home configuration sources: banner lookups, a replaceable tab list with a filter
 * that drops one tab type, the member-tab bubble and search shades.
 */
package com.taobao.movie.android.integration.oscar.uiInfo;

import com.taobao.movie.android.integration.oscar.model.BannerMo;

import java.util.ArrayList;
import java.util.List;

public interface IHomeConfig {
    BannerMo getFloatingBanner();

    BannerMo getSecondFloorBanner();

    List<PositionTab> getTabs();

    void setTabs(ArrayList<PositionTab> tabs);

    void filterAiyiTab();

    BannerMo getMemberTabBubble();

    List<SearchShade> getSearchShadeList();
}
