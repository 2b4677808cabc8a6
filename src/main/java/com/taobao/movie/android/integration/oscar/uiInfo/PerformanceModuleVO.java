/*
 * Serializable performance module with titles, counts, links, a flat performance list and a list
 * of tabs. The index accessors read the tab list, each bounds-checked through
 * getPerformanceTabCount, so a null or empty tab list behaves like zero tabs. An out-of-range
 * index gives null for the name and the list and 0 for the tag.
 */
package com.taobao.movie.android.integration.oscar.uiInfo;

import com.taobao.movie.android.integration.oscar.model.PerformanceMo;

import java.io.Serializable;
import java.util.List;

import unnamed.CollectionUtils6;

/**
 * 话剧演出首页
 */
public class PerformanceModuleVO implements Serializable {

    public String title;
    public int performanceCount;
    public int purchasableCount;
    public String indexUrl;
    public String calendarText;
    public String calendarUrl;
    public String morePerformancesUrl;
    public List<PerformancesTabListModuleVO> tabs;
    public List<PerformanceMo> performanceList;

    public int getPerformanceTabCount() {
        if (CollectionUtils6.isEmpty(tabs)) {
            return 0;
        }
        return tabs.size();
    }

    public String getPerformanceTabName(int index) {
        if (index >= 0 && index < getPerformanceTabCount()) {
            return tabs.get(index).name;
        }
        return null;
    }

    public int getPerformanceTabTag(int index) {
        // E.g. with two tabs, index 2 or -1 returns 0, the same value a tab whose type is 0 would
        // return.
        if (index >= 0 && index < getPerformanceTabCount()) {
            return tabs.get(index).type;
        }
        return 0;
    }

    public List<PerformanceMo> getPerformanceList(int index) {
        if (index >= 0 && index < getPerformanceTabCount()) {
            return tabs.get(index).performances;
        }
        return null;
    }
}
