/*
 * Is initialized once, then receives per-URL timing maps when performance recording finishes.
 */
package com.alibaba.unikraken.api.inter;

import java.util.Map;

public interface IKrakenMonitor {

    void init();

    void onRecordPerformanceFinish(String url, Map<String, String> timeInfoMap);
}
