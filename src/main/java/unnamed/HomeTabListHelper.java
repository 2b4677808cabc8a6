/*
 * Produces the home tab list and keeps a JSON copy of it in AppEntry.getAbGroups() under a key
 * chosen by the tabMerger flag. getHomeTabList prefers fresh data, then the cached string, then a
 * bundled raw resource. Every path that stores a list runs prepareTabs first, so stored and
 * compared JSON have the same form. isTabListChanged checks new data against that cache, while
 * indexOfMatchingTab and fillReferItems find tabs through isSameTab.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.pictures.R;
import com.alibaba.pictures.bricks.bean.TabExtra;
import com.alibaba.pictures.bricks.bean.tab.PageTabBean;
import com.alibaba.pictures.bricks.bean.tab.PageTabListBean;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * 加载和存储tab列表
 */

public class HomeTabListHelper {
    /**
     * Each method first asks InstrumentAPI.support whether this flag handles its id string. If so,
     * the arguments go to surgeon$dispatch and the body below is skipped.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * Changes the given list in place and returns it. Each tab's index is its list position, with
     * null slots counted, so [A, null, B] gives A index 0 and B index 2. categoryId and groupId
     * are copied only when parseArgs() is non-null.
     */
    private static List<PageTabBean> prepareTabs(List<PageTabBean> tabBeans) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (List<PageTabBean>) surgeon.surgeon$dispatch("1", new Object[]{tabBeans});
        }
        for (int i = 0; i < tabBeans.size(); i++) {
            PageTabBean tab = tabBeans.get(i);
            if (tab == null) {
                continue;
            }

            tab.index = i;
            PageTabBean.Args args = tab.parseArgs();
            if (args == null) {
                continue;
            }

            tab.categoryId = args.categoryId;
            tab.groupId = args.groupId;
        }

        return tabBeans;
    }

    /**
     * Returns the position of the first tab isSameTab accepts. A null tabExtra, an empty list and
     * no match all give 0, so 0 does not prove a match.
     */
    public static int indexOfMatchingTab(TabExtra tabExtra, List<PageTabBean> tabBeans) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (Integer) surgeon.surgeon$dispatch("5", new Object[]{tabExtra, tabBeans});
        }
        if (tabExtra == null || CollectionUtils.isCollectionEmpty(tabBeans)) {
            return 0;
        }

        int size = tabBeans.size();
        for (int i = 0; i < size; i++) {
            PageTabBean tab = tabBeans.get(i);
            if (tab == null) {
                continue;
            }

            if (isSameTab(tabExtra, tab)) {
                return i;
            }
        }

        return 0;
    }

    public static List<PageTabBean> getHomeTabList(PageTabListBean tabListBean, boolean tabMerger) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (List<PageTabBean>) surgeon.surgeon$dispatch("3", new Object[]{tabListBean, tabMerger});
        }
        List<PageTabBean> finalTabs = null;
        // With null or empty data the cached JSON is read instead. An empty cached string or a
        // parse exception leaves finalTabs null.
        if (tabListBean == null || CollectionUtils4.isEmpty(tabListBean.data)) {
            // get from cache
            try {
                String cachedTabList = AppEntry.getAbGroups().getString(getCacheKey(tabMerger), "");
                if (!TextUtils.isEmpty(cachedTabList)) {
                    finalTabs = JSON.parseArray(cachedTabList, PageTabBean.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Fresh data is prepared, and its JSON replaces the cached entry for this key.
            finalTabs = tabListBean.data;
            finalTabs = prepareTabs(finalTabs);

            String tabsString = null;
            try {
                tabsString = JSON.toJSONString(finalTabs);
            } catch (Exception e) {
                ErrorLogger5.logException(e, new StringBuilder("getHomeTabList error "), "CMSTAB");
            }

            // save data into cache
            AppEntry.getAbGroups().putString(getCacheKey(tabMerger), tabsString);
        }

        // Reached only when neither fresh data nor the cache gave a list; getBackupTabs also
        // refills the cache.
        if (finalTabs == null) {
            finalTabs = getBackupTabs(tabMerger);
        }

        return finalTabs;
    }

    /**
     * Tabs match when type is equal by == and both ids are equal after emptyToZero. So null
     * matches "0", but an empty string matches only an empty string.
     */
    private static boolean isSameTab(TabExtra tabExtra, PageTabBean tab) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (Boolean) surgeon.surgeon$dispatch("6", new Object[]{tabExtra, tab});
        }
        boolean result = false;
        if (tabExtra.type == tab.type) {
            boolean equalsCategoryId = TextUtils.equals(emptyToZero(tabExtra.categoryId), emptyToZero(tab.categoryId));
            boolean equalsGroupId = TextUtils.equals(emptyToZero(tabExtra.groupId), emptyToZero(tab.groupId));
            if (equalsCategoryId && equalsGroupId) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Returns false only when the new data is non-empty and its prepared JSON equals the cached
     * string exactly. Null or empty input, any difference, or an exception returns true. The cache
     * is not written here, but prepareTabs still changes the passed beans.
     */
    public static boolean isTabListChanged(PageTabListBean newTabListBean, boolean tabMerger) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Boolean) surgeon.surgeon$dispatch("2", new Object[]{newTabListBean, tabMerger});
        }
        try {
            String newTabListStr = null;
            String cachedTabList = AppEntry.getAbGroups().getString(getCacheKey(tabMerger), "");

            // compare with cached data
            if (newTabListBean != null && !CollectionUtils4.isEmpty(newTabListBean.data)) {
                List<PageTabBean> tabBeans = newTabListBean.data;
                tabBeans = prepareTabs(tabBeans);
                newTabListStr = JSON.toJSONString(tabBeans);
                if (cachedTabList != null && newTabListStr != null && cachedTabList.equals(newTabListStr)) {
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    /**
     * Copies referItemId and profitItemId onto every matching tab, not just the first. Does
     * nothing without a target, a non-empty referItemId and a non-empty source.
     */
    public static void fillReferItems(@Nullable TabExtra target, @Nullable List<? extends PageTabBean> source) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{target, source});
            return;
        }
        if (target == null || TextUtils.isEmpty(target.referItemId) || source == null || source.size() <= 0) {
            return;
        }

        for (PageTabBean pageTabBean : source) {
            if (pageTabBean == null) {
                continue;
            }

            if (isSameTab(target, pageTabBean)) {
                pageTabBean.referItemId = target.referItemId;
                pageTabBean.profitItemId = target.profitItemId;
            }
        }
    }

    /**
     * The two keys keep merged and unmerged lists in separate cache entries, and every cache read
     * and write in this class goes through here.
     */
    public static String getCacheKey(boolean tabMerger) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (String) surgeon.surgeon$dispatch("4", new Object[]{tabMerger});
        }
        String cacheKey = "";
        if (tabMerger) {
            cacheKey = "channelTabList_merger";
        } else {
            cacheKey = "channelTabList";
        }

        return cacheKey;
    }

    /**
     * Only null becomes "0"; an empty string is returned unchanged.
     */
    private static String emptyToZero(String input) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (String) surgeon.surgeon$dispatch("7", new Object[]{input});
        }
        String result = "";
        if (input == null) {
            result = "0";
        } else {
            result = input;
        }
        return result;
    }

    /**
     * Reads and parses the raw resource that matches tabMerger. A null parse result gives a new
     * empty list that is not cached. Otherwise the prepared tabs are serialized and cached before
     * being returned.
     */
    private static List<PageTabBean> getBackupTabs(boolean tabMerger) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return (List<PageTabBean>) surgeon.surgeon$dispatch("8", new Object[]{tabMerger});
        }
        String jsonString = "";
        if (tabMerger) {
            jsonString = DurationFormatter.instance.readRawResource(AppEntry.getDispatcher().getApplication(), R.raw.default_channel_tab_merger);
        } else {
            jsonString = DurationFormatter.instance.readRawResource(AppEntry.getDispatcher().getApplication(), R.raw.default_channel_tab);
        }

        String string = null;
        PageTabListBean tabListBean = AppEntry.getEventBus().parseJson(jsonString, PageTabListBean.class);
        if (tabListBean == null) {
            return new ArrayList<>();
        }
        List<PageTabBean> tabs = tabListBean.data;
        tabs = prepareTabs(tabs);
        try {
            string = JSON.toJSONString(tabs);
        } catch (Exception e) {
            e.printStackTrace();
        }

        AppEntry.getAbGroups().putString(getCacheKey(tabMerger), string);
        return tabs;
    }
}
