/*
 * Stand-in for the UT analytics SDK (com.ut.mini), which no registry serves: hits are built as
 * maps and handed to the registered plugins; nothing is sent anywhere.
 */
package com.ut.mini;

public class UTPageHitHelper {
    private static final UTPageHitHelper INSTANCE = new UTPageHitHelper();
    private Object currentPage;
    private String currentPageName;

    private static final java.util.List<Object> PAGE_CHANGER_LISTENERS = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Page-change listeners are kept; analytics here reports no page change to them. */
    public static void addPageChangerListener(Object listener) {
        if (listener != null && !PAGE_CHANGER_LISTENERS.contains(listener)) {
            PAGE_CHANGER_LISTENERS.add(listener);
        }
    }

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
