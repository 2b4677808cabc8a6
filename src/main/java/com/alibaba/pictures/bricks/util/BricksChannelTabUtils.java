/*
 * Loads channel tab lists, taking server data first, then the key-value cache, then a raw resource
 * bundled in the app, and writes what it uses back to the cache. normalizeTabs stamps each tab's
 * position and lifts categoryId and groupId out of its parsed args. Every list that is cached or
 * compared passes through it first, so the cached JSON and fresh JSON are built the same way. The
 * merged flag chooses between two cache keys and two raw resources. findTabIndex and
 * applyReferItem both rely on matchesExtra.
 */
package com.alibaba.pictures.bricks.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.pictures.R;
import com.alibaba.pictures.bricks.bean.TabExtra;
import com.alibaba.pictures.bricks.bean.tab.PageTabBean;
import com.alibaba.pictures.bricks.bean.tab.PageTabListBean;
import com.alibaba.pictures.cornerstone.Cornerstone;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * 版块Tab数据处理工具
 */
public class BricksChannelTabUtils {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Mutates the tabs in place and returns the same list; for example, the third element gets
     * index 2. Null elements keep their slot, so indices still match list positions. A null list
     * throws.
     */
    private static List<PageTabBean> normalizeTabs(List<PageTabBean> tabs) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (List<PageTabBean>) surgeon.surgeon$dispatch("1", new Object[]{tabs});
        }
        for (int i = 0; i < tabs.size(); i++) {
            PageTabBean tab = tabs.get(i);
            if (tab != null) {
                tab.index = i;

                // 将args内的字段展开
                PageTabBean.Args args = tab.parseArgs();
                if (args != null) {
                    tab.categoryId = args.categoryId;
                    tab.groupId = args.groupId;
                }
            }
        }
        return tabs;
    }


    /**
     * 在给定的 TabList 中查找与 tabExtra 匹配的 Tab 下标，未找到时返回 0。
     */
    public static int findTabIndex(TabExtra tabExtra, List<PageTabBean> tabList) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (Integer) surgeon.surgeon$dispatch("5", new Object[]{tabExtra, tabList});
        }
        if (tabExtra == null || SetUtil.isEmpty(tabList)) {
            // 未指定任何 Tab，默认选中第一个。
            return 0;
        } else {
            for (int i=0, size=tabList.size(); i<size; i++) {
                PageTabBean bean = tabList.get(i);
                if (bean != null && matchesExtra(tabExtra, bean)) {
                    return i;
                }
            }
            return 0;
        }
    }

    /**
     * 加载 Tab 列表：优先使用服务端返回的数据，其次读取缓存，最后使用内置默认数据。
     */
    public static List<PageTabBean> loadTabs(PageTabListBean remote, boolean isMergerTab) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (List<PageTabBean>) surgeon.surgeon$dispatch("3", new Object[]{remote, isMergerTab});
        }

        List<PageTabBean> rst = null;

        // Normalizing mutates remote.data itself. If serialization throws, cacheData stays null
        // and putString is still called with it.
        if (remote != null && !ListUtils.isEmpty(remote.data)) {
            rst = normalizeTabs(remote.data);

            String cacheData = null;
            try {
                cacheData = JSON.toJSONString(rst);
            } catch (Exception e) {
                e.printStackTrace();
                e.getMessage();
            }
            Cornerstone.kvStorage().putString(getCacheKey(isMergerTab), cacheData);
        } else {
            try {
                // An empty cached string skips parsing. A parse exception is caught and leaves rst
                // null, so control falls through to the bundled defaults.
                String json = Cornerstone.kvStorage().getString(getCacheKey(isMergerTab), "");
                if (!TextUtils.isEmpty(json)) {
                    rst = JSON.parseArray(json, PageTabBean.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (rst == null) {
            // fetch default data
            ISurgeon defaultSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(defaultSurgeon, "8")) {
                rst = (List<PageTabBean>) defaultSurgeon.surgeon$dispatch("8", new Object[]{isMergerTab});
            } else {
                String tabText;
                if (isMergerTab) {
                    tabText = StringUtil.INSTANCE.readRawText(
                            Cornerstone.appInfo().getApplication(),
                            R.raw.default_channel_tab_merger
                    );
                } else {
                    tabText = StringUtil.INSTANCE.readRawText(
                            Cornerstone.appInfo().getApplication(),
                            R.raw.default_channel_tab
                    );
                }

                PageTabListBean tabList = Cornerstone.jsonParser().parseJson(tabText, PageTabListBean.class);
                // An unparsable resource yields an empty list that is not cached, so the next call
                // reads the resource again.
                if (tabList == null) {
                    // 默认数据解析失败
                    rst = new ArrayList<>();

                } else {
                    rst = normalizeTabs(tabList.data);
                    String cacheData = null;
                    try {
                        cacheData = JSON.toJSONString(rst);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Caching the defaults means a later call with no remote data takes the cache
                    // path instead of re-reading the resource.
                    Cornerstone.kvStorage().putString(getCacheKey(isMergerTab), cacheData);
                }
            }

        }


        return rst;
    }

    /**
     * Tabs match when their types are equal and both ids agree after null becomes "0". For
     * example, an extra with categoryId null matches a tab whose categoryId is "0".
     */
    private static boolean matchesExtra(TabExtra tabExtra, PageTabBean tabBean) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (Boolean) surgeon.surgeon$dispatch("6", new Object[]{tabExtra, tabBean});
        }
        if (tabExtra.type == tabBean.type) {
            boolean matchesCate = TextUtils.equals(defaultIfNull(tabExtra.categoryId), defaultIfNull(tabBean.categoryId));
            boolean matchGroup = TextUtils.equals(defaultIfNull(tabExtra.groupId), defaultIfNull(tabBean.groupId));
            return matchesCate && matchGroup;
        } else {
            return false;
        }
    }

    private static String defaultIfNull(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (String) surgeon.surgeon$dispatch("7", new Object[]{str});
        }
        return str == null ? "0" : str;
    }

    /**
     * Returns false only when the remote list is non-empty and its normalized JSON equals the
     * cached string exactly. Null or empty data, an empty cache, a difference, or an exception all
     * give true. As a side effect, data.data is normalized in place.
     */
    public static boolean isTabListChanged(PageTabListBean data, boolean isMergerTab) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Boolean) surgeon.surgeon$dispatch("2", new Object[]{data, isMergerTab});
        }
        boolean changed = true;
        try {
            String cacheData = null;
            String json = Cornerstone.kvStorage().getString(getCacheKey(isMergerTab), "");
            if (data != null && !ListUtils.isEmpty(data.data)) {
                cacheData = JSON.toJSONString(normalizeTabs(data.data));
                if (json != null && cacheData != null) {

                    if (json.equals(cacheData)) {
                        //两次数据相同
                        changed = false;
                    } else {
                        changed = true;
                    }
                } else {
                    changed = true;
                }
            } else {
                changed = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return changed;
    }

    /**
     * Copies referItemId and profitItemId onto every matching tab, not only the first.
     * profitItemId is copied even when it is null. Nothing happens without a non-empty referItemId
     * or a non-empty list.
     */
    public static void applyReferItem(@Nullable TabExtra tabExtra, @Nullable List<? extends PageTabBean> tabList) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{tabExtra, tabList});
            return;
        }
        if (tabExtra == null || TextUtils.isEmpty(tabExtra.referItemId) || tabList == null || tabList.size() <= 0) {
            return;
        }

        for (PageTabBean tab :tabList) {
            if (tab != null && matchesExtra(tabExtra, tab)) {
                tab.referItemId = tabExtra.referItemId;
                tab.profitItemId = tabExtra.profitItemId;
            }
        }
    }

    public static String getCacheKey(boolean isMergerTab) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (String) surgeon.surgeon$dispatch("4", new Object[]{isMergerTab});
        }
        return isMergerTab ? "channelTabList_merger" : "channelTabList";
    }

}
