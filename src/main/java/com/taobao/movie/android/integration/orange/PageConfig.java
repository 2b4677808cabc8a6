/*
 * Answers per-page feature switches by checking whether a page name appears in a string-array
 * config value. Each of the four checks reads its own key through
 * ConfigUtil.getConfigCenterStringArray and compares names case-insensitively. A missing, "none"
 * or unparseable value yields false. The static name fields hold page names that callers can pass
 * in.
 */
package com.taobao.movie.android.integration.orange;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class PageConfig {
    private static transient ISurgeon $surgeonFlag;
    private static PageConfig pageConfig;
    public static String GLOBAL_SEARCH = "GlobalSearch";
    public static String HOME_PAGE = "HomePage";
    public static String ARTISTE_DETAIL = "ArtisteDetail";
    public static String FILM_DETAIL = "FilmDetail";


    private PageConfig() {

    }

    /**
     * Creates the instance on the first call and returns the same object after that.
     */
    public static PageConfig getInstance() {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (PageConfig) $surgeonFlag.surgeon$dispatch("1", new Object[0]);
        }
        if (pageConfig == null) {
            synchronized (PageConfig.class) {
                pageConfig = new PageConfig();
            }
        }
        return pageConfig;
    }

    /**
     * Checks the disableOneArchPage list. For example, with the list ["homepage","FilmDetail"],
     * HOME_PAGE ("HomePage") matches through equalsIgnoreCase and the result is true. A null
     * pageName never matches, so the result is false.
     */
    public boolean isOneArchPageDowngrade(String pageName) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            return ((Boolean) $surgeonFlag.surgeon$dispatch("2", new Object[]{this, pageName})).booleanValue();
        }
        String[] pageNames = ConfigUtil.getConfigCenterStringArray("disableOneArchPage");
        if (pageNames != null) {
            for (String name : pageNames) {
                if (name.equalsIgnoreCase(pageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same matching as isOneArchPageDowngrade, against the enableCDNOneArchPage list.
     */
    public boolean isEnableCDNPage(String pageName) {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            return ((Boolean) $surgeonFlag.surgeon$dispatch("3", new Object[]{this, pageName})).booleanValue();
        }
        String[] pageNames = ConfigUtil.getConfigCenterStringArray("enableCDNOneArchPage");
        if (pageNames != null) {
            for (String name : pageNames) {
                if (name.equalsIgnoreCase(pageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same matching, against the enableOneArchPreload list.
     */
    public boolean isEnablePreload(String pageName) {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            return ((Boolean) $surgeonFlag.surgeon$dispatch("4", new Object[]{this, pageName})).booleanValue();
        }
        String[] pageNames = ConfigUtil.getConfigCenterStringArray("enableOneArchPreload");
        if (pageNames != null) {
            for (String name : pageNames) {
                if (name.equalsIgnoreCase(pageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same matching, against the enableOneArchProtocolOpt list.
     */
    public boolean isProtocolOpt(String pageName) {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            return ((Boolean) $surgeonFlag.surgeon$dispatch("5", new Object[]{this, pageName})).booleanValue();
        }
        String[] pages = ConfigUtil.getConfigCenterStringArray("enableOneArchProtocolOpt");
        if (pages != null) {
            for (String name : pages) {
                if (name.equalsIgnoreCase(pageName)) {
                    return true;
                }
            }
        }
        return false;
    }

}
