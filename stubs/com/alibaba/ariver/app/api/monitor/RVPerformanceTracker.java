// Stand-in for the mini-app container (monitoring): the performance tracker (none is registered here).
package com.alibaba.ariver.app.api.monitor;

import com.alibaba.ariver.app.api.App;

public interface RVPerformanceTracker {
    void track(App app, String url, String key, long timestamp);

    void track(App app, String url, String key);
}
