/*
 * Home-screen configuration that answers IHomeConfig from its own fields: floating and
 * second-floor banners, top tabs, bottom tabs, search shades and a personal skin. The two banner
 * getters copy each banner's dispatch id into its id field before returning it, so callers should
 * read id only through those getters. getMemberTabBubble builds its bubble lazily from the first
 * qualifying bottom tab and caches it in a private field, so later calls return that same object
 * even if bottomTab changes. filterAiyiTab edits the tab list in place.
 */
package com.taobao.movie.android.integration.oscar.uiInfo;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.taobao.movie.android.integration.oscar.model.BannerMo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.CollectionUtils6;

public class HomeConfigVO implements IHomeConfig, Serializable {
    public BannerMo floatingBanner;
    @Nullable
    public ArrayList<PositionTab> topTab;

    public BottomTabVO bottomTab;

    public List<SearchShade> searchShadeList;

    public BannerMo secondFloorBanner;
    public String secondFloorUrl;
    public List<BizEntryVO> importantBizEntryList;
    public UserCustomSkinMo personalPageSkin;
    private BannerMo memberTabBubble;

    @Override
    public BannerMo getFloatingBanner() {
        if (floatingBanner == null) {
            return null;
        }
        // Overwrites id with the dispatch id on every call, so the stored banner itself is mutated
        // and the returned object carries the dispatch id as its id.
        floatingBanner.id = floatingBanner.getDispatchId();
        return floatingBanner;
    }

    @Override
    public BannerMo getSecondFloorBanner() {
        if (secondFloorBanner == null) {
            return null;
        }
        secondFloorBanner.id = secondFloorBanner.getDispatchId();
        return secondFloorBanner;
    }

    @Override
    public List<PositionTab> getTabs() {
        return topTab;
    }

    @Override
    public void setTabs(ArrayList<PositionTab> tabs) {
        // Stores the given list itself rather than a copy, so a later filterAiyiTab removes
        // entries from the caller's list.
        topTab = tabs;
    }

    @Override
    public void filterAiyiTab() {
        if (getTabs() == null) {
            return;
        }
        // The iterator's own remove is used so entries can be dropped during traversal without
        // ConcurrentModificationException; getTabs is overridable, so a subclass's list is the one
        // filtered, and null entries are kept.
        Iterator<PositionTab> iterator = getTabs().iterator();
        PositionTab tab;
        while (iterator.hasNext()) {
            tab = iterator.next();
            if (tab != null && tab.type == PositionTab.TYPE_COMMUNITY_AIYI) {
                iterator.remove();
            }
        }
    }

    @Override
    public BannerMo getMemberTabBubble() {
        // Once set, the cached bubble is returned for good; nothing clears it, so a bubble built
        // from an earlier bottomTab persists.
        if (memberTabBubble != null) {
            return memberTabBubble;
        }
        if (bottomTab != null && !CollectionUtils6.isEmpty(bottomTab.tabs)) {
            // Only the first tab of type 3 with both an action title and a dispatch id qualifies;
            // e.g. a type 3 tab with a title but an empty dispatch id is skipped, and if none
            // qualifies null is returned and nothing is cached.
            for (BottomTabVO.Tab tab : bottomTab.tabs) {
                // type 3: member tab
                if (tab.type == 3 && !TextUtils.isEmpty(tab.actionTitle) && !TextUtils.isEmpty(tab.dispatchId)) {
                    // Only the action title and the dispatch id are carried over, the dispatch id
                    // going into the banner's id field.
                    memberTabBubble = new BannerMo();
                    memberTabBubble.actionTitle = tab.actionTitle;
                    memberTabBubble.id = tab.dispatchId;
                    return memberTabBubble;
                }
            }
        }
        return null;
    }

    /**
     * Inner non-static class, so every instance is tied to an enclosing HomeConfigVO; it holds
     * bottom-bar colours, images, dispatch info and the tab list.
     */
    public class BottomTabVO implements Serializable {
        public String color;
        public String backgroundColor;
        public String backgroundImage;
        public String comboDispatchSystem;
        public String dispatchId;
        public List<Tab> tabs;
        public String onclickColor;

        /**
         * One bottom tab; its type is compared with 3 to find the member tab, whose actionTitle
         * and dispatchId then feed the member bubble.
         */
        public class Tab implements Serializable {
            public int index;
            public String pic;
            public String contentSign;
            public String actionTitle;
            public String actionTitleVersion; // 文案版本
            public String dispatchId;
            public String onclickPic;
            public String actionTitle2;
            public int type;
        }
    }

    @Override
    public List<SearchShade> getSearchShadeList() {
        return searchShadeList;
    }
}
