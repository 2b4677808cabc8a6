/*
 * Process-wide static registries of page names, page keywords and activity and url lists, filled
 * through the add methods and queried by the contains methods. The sets are plain HashSets with no
 * locking, so all adds should happen before lookups run on other threads.
 */
package com.taobao.monitor.terminator.configure;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PageConfigure {

    private static Set<String> cacheUrls = new HashSet<>();
    private static Set<String> cacheText = new HashSet<>();

    private static Set<String> pageNames = new HashSet<>();

    /**
     * A List, not a Set, so a keyword added twice is kept twice; that only repeats a check in
     * containsPageKeyword.
     */
    private static List<String> pageKeywords = new ArrayList<>();

    private static Set<String> moralActivities = new HashSet<>();
    private static Set<String> whiteActivities = new HashSet<>();
    private static Set<String> whiteUrls = new HashSet<>();

    /** An activity that may legitimately show an empty page. */
    public static void addMoralActivity(String activity) {
        moralActivities.add(activity);
    }

    /** An activity whose pages are not checked. */
    public static void addWhiteActivity(String activity) {
        whiteActivities.add(activity);
    }

    /** A (url-encoded) page url that is not checked. */
    public static void addWhiteUrl(String url) {
        whiteUrls.add(url);
    }

    /**
     * Exact, case-sensitive match against the registered page names; null returns false.
     */
    public static boolean containsPage(String page) {
        return pageNames.contains(page);
    }

    /**
     * Substring match: keyword "Detail" matches page "ItemDetailActivity" but not "itemdetail".
     * Returns false for a null page or while no keywords are registered.
     */
    public static boolean containsPageKeyword(String page) {
        if (page == null) {
            return false;
        }
        for (String key : pageKeywords) {
            if (page.contains(key)) {
                return true;
            }
        }
        return false;
    }

}
