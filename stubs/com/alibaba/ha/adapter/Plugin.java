// Stand-in for the crash/performance reporting SDK (no package registry serves it): accepts the configuration and reports, and drops them; nothing is uploaded.
package com.alibaba.ha.adapter;

public enum Plugin {
    crashreporter,
    ut,
    telescope,
    onlineMonitor
}
