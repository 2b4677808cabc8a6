/*
 * Stand-in for the UT analytics SDK (com.ut.mini), which no registry serves: hits are built as
 * maps and handed to the registered plugins; nothing is sent anywhere.
 */
package com.ut.mini;

public class UTPageHitHelper {
    private static final UTPageHitHelper INSTANCE = new UTPageHitHelper();
    private Object currentPage;
    private String currentPageName;

    public static UTPageHitHelper getInstance() {
        return INSTANCE;
    }

    void pageAppear(Object page, String name) {
        currentPage = page;
        currentPageName = name != null ? name : page.getClass().getSimpleName();
    }

    public String getCurrentPageName() {
        return currentPageName;
    }

    public void pageDestroyed(Object page) {
        if (page == currentPage) {
            currentPage = null;
            currentPageName = null;
        }
    }
}
