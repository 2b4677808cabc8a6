// Stand-in for the UI-toolkit common-dispatcher library's page-monitor registry (com.alibaba.movieshow.commondispatcher): monitors by page id.
package com.alibaba.movieshow.commondispatcher;

import java.util.concurrent.ConcurrentHashMap;

public final class PageMonitorRegistry {
    public static final PageMonitorRegistry INSTANCE = new PageMonitorRegistry();

    private final ConcurrentHashMap<String, PageMonitor> monitors = new ConcurrentHashMap<>();

    private PageMonitorRegistry() {
    }

    public interface PageMonitor {
        String getPageId();
    }

    public void addMonitor(PageMonitor monitor) {
        if (monitor != null && monitor.getPageId() != null) {
            monitors.put(monitor.getPageId(), monitor);
        }
    }

    public void removeMonitor(String pageId) {
        if (pageId != null) {
            monitors.remove(pageId);
        }
    }
}
